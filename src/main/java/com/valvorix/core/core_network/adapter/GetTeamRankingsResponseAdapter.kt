/*
 * Converts the team-rankings response to and from GetTeamRankingsQuery.Data. Parsing descends
 * through Data, Stat and Football into an optional list of TeamRanking entries. Each entry holds a
 * required Team, a numeric value and an integer rank, and Team carries id, name and an optional
 * logo. Every fromJson matches keys by name in any order, keeps the last value for a repeated key,
 * and throws through missingField when a required field is absent. toJson writes fields in a fixed
 * order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRankingsQuery

object GetTeamRankingsResponseAdapter {
    object Data : Adapter<GetTeamRankingsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankingsQuery.Data {
            var _stat: GetTeamRankingsQuery.Stat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // stat is required at the top level, so a response without it is rejected before any
            // ranking is built.
            return GetTeamRankingsQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankingsQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTeamRankingsQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankingsQuery.Stat {
            var _football: GetTeamRankingsQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamRankingsQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankingsQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTeamRankingsQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("teamRankings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankingsQuery.Football {
            var _teamRankings: List<GetTeamRankingsQuery.TeamRanking>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // teamRankings takes a JSON array or null; each array element is opened by
                    // obj() and parsed by TeamRanking.
                    0 -> _teamRankings = TeamRanking.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no missingField here, so a null and an absent teamRankings both give a
            // Football with teamRankings = null.
            return GetTeamRankingsQuery.Football(
                teamRankings = _teamRankings,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankingsQuery.Football) {
            writer.name("teamRankings")
            TeamRanking.obj().list().nullable().toJson(writer, customScalarAdapters, value.teamRankings)
        }
    }

    object TeamRanking : Adapter<GetTeamRankingsQuery.TeamRanking> {
        /**
         * The branch numbers below follow this order: 0 is team, 1 is value, 2 is rank.
         */
        val RESPONSE_NAMES: List<String> = listOf("team", "value", "rank")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankingsQuery.TeamRanking {
            var _team: GetTeamRankingsQuery.Team? = null
            var _value: Double? = null
            var _rank: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // team has no nullable() wrapper, unlike the optional list and logo; it is
                    // parsed as an object every time its key appears.
                    0 -> _team = Team.obj().fromJson(reader, customScalarAdapters)
                    // value is read as a Double, so an integral JSON number such as 7 comes back
                    // as 7.0.
                    1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _rank = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields must be present; a missing one, such as an entry without rank,
            // throws and fails the whole list.
            return GetTeamRankingsQuery.TeamRanking(
                team = _team ?: missingField(reader, "team"),
                value = _value ?: missingField(reader, "value"),
                rank = _rank ?: missingField(reader, "rank"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankingsQuery.TeamRanking) {
            writer.name("team")
            Team.obj().toJson(writer, customScalarAdapters, value.team)
            writer.name("value")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("rank")
            IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        }
    }

    object Team : Adapter<GetTeamRankingsQuery.Team> {
        /**
         * logo is the only optional field; id and name are required strings.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "logo")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankingsQuery.Team {
            var _id: String? = null
            var _name: String? = null
            var _logo: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter stores a JSON null logo as Kotlin null.
                    2 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If logo never appears, it keeps its initial null instead of raising missingField.
            return GetTeamRankingsQuery.Team(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                logo = _logo,
            )
        }

        /**
         * toJson always writes the logo key, emitting a JSON null when logo is null, so the output
         * includes keys that may have been absent from the input.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankingsQuery.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("logo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        }
    }
}
