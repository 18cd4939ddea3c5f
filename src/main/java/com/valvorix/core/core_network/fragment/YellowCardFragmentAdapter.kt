/*
 * Converts YellowCardFragment to and from JSON. The outer adapter reads player, team and minute,
 * all optional, so a response with none of them gives a fragment of nulls. player goes through the
 * nested Player adapter via obj(true).nullable(): obj opens, closes and buffers the player object,
 * and Player reads that object twice, first for __typename and then, after rewind, through
 * StatPlayerFragmentAdapter. toJson follows the same path.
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

object YellowCardFragmentAdapter : Adapter<YellowCardFragment> {
    val RESPONSE_NAMES: List<String> = listOf("player", "team", "minute")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowCardFragment {
        var _player: YellowCardFragment.Player? = null
        var _team: String? = null
        var _minute: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _player = Player.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // For team and minute, an absent key and a JSON null both give null.
                1 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _minute = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return YellowCardFragment(
            player = _player,
            team = _team,
            minute = _minute,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YellowCardFragment) {
        writer.name("player")
        Player.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("minute")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minute)
    }

    object Player : Adapter<YellowCardFragment.Player> {
        /**
         * Only __typename is wanted on this first pass; the player's other fields are left for
         * StatPlayerFragmentAdapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowCardFragment.Player {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // rewind returns to the start of the player object, so StatPlayerFragmentAdapter sees
            // every field, __typename included; obj(true) makes this possible by buffering the
            // object.
            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is checked only after StatPlayerFragmentAdapter has run, so a missing
            // typename fails once the whole object has been read.
            return YellowCardFragment.Player(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YellowCardFragment.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No second object is opened: StatPlayerFragmentAdapter writes its fields beside
            // __typename, the same shape fromJson reads.
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }
}
