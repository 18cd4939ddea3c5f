/*
 * Converts the JSON response of GetMatchBroadcastQuery to and from its Kotlin model, with one
 * adapter object per nested JSON object. Data reads "broadcast" and "stat", and each level hands
 * nested objects to the next adapter: Broadcast to Match, and Stat to Football to Match1. Every
 * fromJson collects keys into locals in whatever order they arrive, then builds its model and
 * fails through missingField when a required key never came. Match reads only __typename itself,
 * then rewinds and passes the same object to BroadcastFragmentAdapter, which is why Broadcast
 * wraps it with obj(true). toJson walks the same tree and writes keys in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.fragment.BroadcastFragmentAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object GetMatchBroadcastResponseAdapter {
    object Data : Adapter<GetMatchBroadcastQuery.Data> {
        /**
         * The positions in this list must match the when branches below: selectName returning 0
         * means "broadcast" and 1 means "stat", so reordering the list without the branches would
         * swap the fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("broadcast", "stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.Data {
            var _broadcast: GetMatchBroadcastQuery.Broadcast? = null
            var _stat: GetMatchBroadcastQuery.Stat? = null

            // The loop runs until selectName returns a value with no branch, which happens once no
            // listed key is left in the object; a key sent twice overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _broadcast = Broadcast.obj().fromJson(reader, customScalarAdapters)
                    1 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required: a body such as {"broadcast":{...}} with no "stat" key
            // leaves _stat null, and missingField throws instead of building Data.
            return GetMatchBroadcastQuery.Data(
                broadcast = _broadcast ?: missingField(reader, "broadcast"),
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.Data) {
            writer.name("broadcast")
            Broadcast.obj().toJson(writer, customScalarAdapters, value.broadcast)
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Broadcast : Adapter<GetMatchBroadcastQuery.Broadcast> {
        val RESPONSE_NAMES: List<String> = listOf("match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.Broadcast {
            var _match: GetMatchBroadcastQuery.Match? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the match object so that Match.fromJson can rewind over
                    // it, and nullable() turns a JSON null into a null match without entering
                    // Match.
                    0 -> _match = Match.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // match is optional, so a missing "match" key leaves it null without an error, unlike
            // the required fields in Data.
            return GetMatchBroadcastQuery.Broadcast(
                match = _match,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.Broadcast) {
            writer.name("match")
            Match.obj(true).nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match : Adapter<GetMatchBroadcastQuery.Match> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.Match {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After __typename is read, the reader goes back to the start of this buffered object
            // so the fragment adapter can read its own keys from the beginning; this works only
            // because Broadcast wrapped Match with obj(true).
            reader.rewind()
            val _broadcastFragment = BroadcastFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchBroadcastQuery.Match(
                __typename = ___typename ?: missingField(reader, "__typename"),
                broadcastFragment = _broadcastFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.Match) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, not under
            // a nested key, which is the flat layout fromJson reads back.
            BroadcastFragmentAdapter.toJson(writer, customScalarAdapters, value.broadcastFragment)
        }
    }

    object Stat : Adapter<GetMatchBroadcastQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.Stat {
            var _football: GetMatchBroadcastQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchBroadcastQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchBroadcastQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.Football {
            var _match: GetMatchBroadcastQuery.Match1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Match1 has no fragment and never rewinds, so plain obj() without buffering
                    // is enough; a null "match" gives a Football whose match is null.
                    0 -> _match = Match1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchBroadcastQuery.Football(
                match = _match,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.Football) {
            writer.name("match")
            Match1.obj().nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match1 : Adapter<GetMatchBroadcastQuery.Match1> {
        val RESPONSE_NAMES: List<String> = listOf("status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.Match1 {
            var _status: MatchStatus? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // status may be JSON null; a non-null value is converted to the MatchStatus
                    // type by MatchStatusAdapter.
                    0 -> _status = MatchStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchBroadcastQuery.Match1(
                status = _status,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.Match1) {
            writer.name("status")
            MatchStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        }
    }
}
