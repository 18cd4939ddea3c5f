/*
 * Reads and writes a player event, typed as YellowRedCardFragment, from a JSON object with player,
 * team and matchTime keys. Every field is nullable and none is checked, so a missing key simply
 * leaves null in the result.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerEventFragmentAdapter : Adapter<YellowRedCardFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YellowRedCardFragment {
        var player: YellowRedCardFragment.Player? = null
        var team: String? = null
        var matchTime: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested player object before PlayerAdapter reads it, and
                // nullable lets a JSON null pass through as null.
                0 -> player = PlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The third argument receives the value read under "matchTime".
        return YellowRedCardFragment(player, team, matchTime)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YellowRedCardFragment) {
        writer.name("player")
        PlayerAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.player
        )
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        // The minute property is written under the "matchTime" key, so running fromJson on this
        // output puts it back into the same slot.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minute)
    }

    private val RESPONSE_NAMES: List<String> = listOf("player", "team", "matchTime")
}
