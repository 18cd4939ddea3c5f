/*
 * Parses the match-center response into MatchCenterQuery objects and writes it back. The path runs
 * from Data to stat to football to an optional stat_matchesByDate entry, whose content comes from
 * MatchCenterFragment. stat and football are required and fail through missingField when absent,
 * while stat_matchesByDate may be null. At that last level, __typename is read first, and the
 * reader is then rewound so MatchCenterFragmentAdapter reads the same object from its start.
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
import com.valvorix.core.core_network.MatchCenterQuery
import com.valvorix.core.core_network.fragment.MatchCenterFragmentAdapter

object MatchCenterResponseAdapter {
    object Data : Adapter<MatchCenterQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterQuery.Data {
            var _stat: MatchCenterQuery.Stat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchCenterQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<MatchCenterQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterQuery.Stat {
            var _football: MatchCenterQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MatchCenterQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<MatchCenterQuery.Football> {
        /**
         * The JSON key stat_matchesByDate differs from the Kotlin property statMatchesByDate. This
         * list holds the JSON spelling that selectName matches, and toJson writes the same
         * spelling.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat_matchesByDate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterQuery.Football {
            var _statMatchesByDate: MatchCenterQuery.StatMatchesByDate? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the object so that StatMatchesByDate.fromJson can rewind
                    // it; nullable() turns a JSON null into a null property.
                    0 -> _statMatchesByDate = StatMatchesByDate.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no missingField check here: an absent or null stat_matchesByDate both give
            // a Football with statMatchesByDate null.
            return MatchCenterQuery.Football(
                statMatchesByDate = _statMatchesByDate,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterQuery.Football) {
            writer.name("stat_matchesByDate")
            StatMatchesByDate.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchesByDate)
        }
    }

    object StatMatchesByDate : Adapter<MatchCenterQuery.StatMatchesByDate> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterQuery.StatMatchesByDate {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding replays the buffered object from its first field, so the fragment adapter
            // sees every field, including __typename, wherever the loop stopped.
            reader.rewind()
            val _matchCenterFragment = MatchCenterFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is checked only after the fragment has been read, so a missing typename
            // still fails the parse, just later.
            return MatchCenterQuery.StatMatchesByDate(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchCenterFragment = _matchCenterFragment,
            )
        }

        /**
         * __typename is written first, then the fragment adapter appends its own fields into the
         * same object, keeping the output flat.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterQuery.StatMatchesByDate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchCenterFragmentAdapter.toJson(writer, customScalarAdapters, value.matchCenterFragment)
        }
    }
}
