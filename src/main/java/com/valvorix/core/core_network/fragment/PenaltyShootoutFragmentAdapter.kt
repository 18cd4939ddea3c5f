/*
 * Converts PenaltyShootoutFragment to and from Apollo JSON. Every top-level field is optional, so
 * no missingField check happens at that level and an empty object yields all nulls. The player
 * object is handled differently: its nested adapter reads __typename, rewinds the same object and
 * lets StatPlayerFragmentAdapter read it again. Both views therefore come from one JSON object.
 * That replay is why the player adapter is wrapped with obj(true), which buffers the object before
 * reading.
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
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus
import com.valvorix.core.core_network.type.adapter.StatPenaltyShootoutStatusAdapter

object PenaltyShootoutFragmentAdapter : Adapter<PenaltyShootoutFragment> {
    val RESPONSE_NAMES: List<String> = listOf("player", "status", "team", "order")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PenaltyShootoutFragment {
        var _player: PenaltyShootoutFragment.Player? = null
        var _status: StatPenaltyShootoutStatus? = null
        var _team: String? = null
        var _order: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the player object so that Player.fromJson can rewind over it
                // and read the object a second time.
                0 -> _player = Player.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // status goes through the enum adapter wrapped in nullable(), so a JSON null gives
                // a null status.
                1 -> _status = StatPenaltyShootoutStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> _team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PenaltyShootoutFragment(
            player = _player,
            status = _status,
            team = _team,
            order = _order,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PenaltyShootoutFragment) {
        writer.name("player")
        Player.obj(true).nullable().toJson(writer, customScalarAdapters, value.player)
        writer.name("status")
        StatPenaltyShootoutStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("order")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
    }

    object Player : Adapter<PenaltyShootoutFragment.Player> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PenaltyShootoutFragment.Player {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After the loop the reader sits at the end of the object. rewind returns it to the
            // start so StatPlayerFragmentAdapter sees every key again, including __typename.
            reader.rewind()
            val _player = StatPlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is required here, even though player as a whole may be null.
            return PenaltyShootoutFragment.Player(
                __typename = ___typename ?: missingField(reader, "__typename"),
                player = _player,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PenaltyShootoutFragment.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No key name is written before the fragment; its fields are merged into the same
            // object right after __typename.
            StatPlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.player)
        }
    }
}
