/*
 * Converts a substitution object to SubstitutionFragment and back. Every top-level field is
 * optional, so an object with only {"minute": 70} gives both players and the team as null.
 * OutPlayer and InPlayer work the same way. Each reads __typename, rewinds the buffered player
 * object and lets StatPlayerFragmentAdapter read it whole. Both must therefore stay wrapped with
 * obj(true) where the outer adapter uses them.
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

object SubstitutionFragmentAdapter : Adapter<SubstitutionFragment> {
    /**
     * Indices 0 to 3 select outPlayer, inPlayer, team and minute in the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("outPlayer", "inPlayer", "team", "minute")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstitutionFragment {
        var _outPlayer: SubstitutionFragment.OutPlayer? = null
        var _inPlayer: SubstitutionFragment.InPlayer? = null
        var _team: String? = null
        // All four start null and stay null when their field is absent.
        var _minute: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each player object is buffered on its own, which its adapter's rewind needs.
                0 -> _outPlayer = OutPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> _inPlayer = InPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null minute stays null rather than becoming 0.
                3 -> _minute = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubstitutionFragment(
            outPlayer = _outPlayer,
            inPlayer = _inPlayer,
            team = _team,
            minute = _minute,
        )
    }

    /**
     * Writes the four fields in a fixed order; a null player or team becomes a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstitutionFragment) {
        writer.name("outPlayer")
        OutPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.outPlayer)
        writer.name("inPlayer")
        InPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.inPlayer)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("minute")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minute)
    }

    /**
     * OutPlayer and InPlayer differ only in the type they build.
     */
    object OutPlayer : Adapter<SubstitutionFragment.OutPlayer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstitutionFragment.OutPlayer {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The rewind returns to the start of the outgoing player's object, so its player
            // fields can be read even when they came before __typename.
            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            // A missing __typename throws only after the player fragment has been read.
            return SubstitutionFragment.OutPlayer(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstitutionFragment.OutPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The player fields are written into the same object right after __typename.
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }

    object InPlayer : Adapter<SubstitutionFragment.InPlayer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubstitutionFragment.InPlayer {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same rewind as in OutPlayer, applied to the incoming player's object.
            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            return SubstitutionFragment.InPlayer(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubstitutionFragment.InPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // As in OutPlayer, the player fields share the object with __typename.
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }
}
