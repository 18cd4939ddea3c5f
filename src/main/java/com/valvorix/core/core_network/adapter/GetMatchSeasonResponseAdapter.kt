/*
 * Converts the response of GetMatchSeasonQuery between JSON and its nested Kotlin model, following
 * the chain stat → football → match → season → id. Each nested object has its own adapter, and a
 * parent reaches its child through obj(), which opens and closes the JSON object around the
 * child's fromJson and toJson. Reading fills local nullable variables field by field and only then
 * builds the model, so the order of keys in the JSON does not matter. Only match may be null;
 * every other level is required, and a missing one stops parsing through missingField.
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
import com.valvorix.core.core_network.GetMatchSeasonQuery

object GetMatchSeasonResponseAdapter {
    object Data : Adapter<GetMatchSeasonQuery.Data> {
        /**
         * Names are matched by position: selectName returns the index in this list, so the when
         * branches below must use the same order.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.Data {
            var _stat: GetMatchSeasonQuery.Stat? = null

            // Repeats until selectName gives an index not handled below; a repeated stat key
            // simply overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response without stat throws here instead of returning a partial Data.
            return GetMatchSeasonQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.Data) {
            // No beginObject is written at this level; the surrounding object belongs to whoever
            // called toJson.
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetMatchSeasonQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.Stat {
            var _football: GetMatchSeasonQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchSeasonQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchSeasonQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.Football {
            var _match: GetMatchSeasonQuery.Match? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // match is the only optional level: nullable() turns a JSON null into
                    // Football(match = null) instead of failing, and toJson writes the null back
                    // the same way.
                    0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchSeasonQuery.Football(
                match = _match,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.Football) {
            writer.name("match")
            Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match : Adapter<GetMatchSeasonQuery.Match> {
        val RESPONSE_NAMES: List<String> = listOf("season")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.Match {
            var _season: GetMatchSeasonQuery.Season? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // season is required inside a present match, so a non-null Match without
                    // season fails even though Match itself may be null.
                    0 -> _season = Season.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchSeasonQuery.Match(
                season = _season ?: missingField(reader, "season"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.Match) {
            writer.name("season")
            Season.obj().toJson(writer, customScalarAdapters, value.season)
        }
    }

    object Season : Adapter<GetMatchSeasonQuery.Season> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.Season {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The season id is the leaf of the chain and the only scalar this response
                    // carries.
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchSeasonQuery.Season(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.Season) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
