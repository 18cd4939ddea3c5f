/*
 * Converts a GoalFragment to and from JSON. Every top-level key is optional, so fromJson never
 * calls missingField there and an empty object yields a goal with all fields null. The scorer and
 * assist objects are read through obj(true), which buffers the whole object. That buffering lets
 * the nested adapter read __typename, rewind, and read the same keys again as a
 * StatPlayerFragment. On output, __typename and the player fragment's keys are written into one
 * shared object instead of being nested.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GoalFragmentAdapter : Adapter<GoalFragment> {
    val RESPONSE_NAMES: List<String> = listOf("scorer", "assist", "team", "minute", "assistMinute", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalFragment {
        var _scorer: GoalFragment.Scorer? = null
        var _assist: GoalFragment.Assist? = null
        var _team: String? = null
        var _minute: Int? = null
        var _assistMinute: Int? = null
        var _type: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) is needed because Scorer.fromJson calls rewind(), which relies on the
                // buffered reader. nullable() turns JSON null into a null scorer.
                0 -> _scorer = Scorer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> _assist = Assist.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _minute = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _assistMinute = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"minute":45} yields minute = 45, with scorer, assist, team, assistMinute and
        // type all null.
        return GoalFragment(
            scorer = _scorer,
            assist = _assist,
            team = _team,
            minute = _minute,
            assistMinute = _assistMinute,
            type = _type,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoalFragment) {
        writer.name("scorer")
        Scorer.obj(true).nullable().toJson(writer, customScalarAdapters, value.scorer)
        writer.name("assist")
        Assist.obj(true).nullable().toJson(writer, customScalarAdapters, value.assist)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("minute")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minute)
        writer.name("assistMinute")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.assistMinute)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    object Scorer : Adapter<GoalFragment.Scorer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Reads __typename first, then rewinds the buffered object and passes the whole object to
         * StatPlayerFragmentAdapter, so both parts come from the same keys.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalFragment.Scorer {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After the loop the reader sits at the end of the object, so without rewind the
            // player fragment would see no keys.
            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GoalFragment.Scorer(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        /**
         * Writes __typename and then the player's own keys into the same object, mirroring how
         * fromJson reads them from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoalFragment.Scorer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }

    object Assist : Adapter<GoalFragment.Assist> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Uses the same two-pass read as Scorer: collect __typename, rewind, then parse the object
         * again as a StatPlayerFragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalFragment.Assist {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GoalFragment.Assist(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        /**
         * Flattens the assist into one object, writing __typename followed by the player
         * fragment's keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoalFragment.Assist) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }
}
