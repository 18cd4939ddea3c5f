/*
 * Decodes the team-rank response into GetTeamRankQuery.Data and encodes it back. Parsing runs from
 * Data to Stat to Football, then to an optional Team, and then to a required rankHistory list
 * whose entries carry week, position and points as integers. Each level reads fields by name in
 * any order, fills local nullables and builds its model at the end, with missingField throwing for
 * required fields. toJson emits the same tree in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRankQuery

object GetTeamRankResponseAdapter {
    object Data : Adapter<GetTeamRankQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankQuery.Data {
            var _stat: GetTeamRankQuery.Stat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // stat is required; if it is absent, missingField throws with the field name instead
            // of returning a Data.
            return GetTeamRankQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTeamRankQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankQuery.Stat {
            var _football: GetTeamRankQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamRankQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTeamRankQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankQuery.Football {
            var _team: GetTeamRankQuery.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // team is the only nullable link in this chain: nullable() wraps obj(), so a
                    // JSON null skips Team.fromJson entirely.
                    0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Football therefore succeeds with team = null when the team is absent or null, while
            // stat and football above it are required.
            return GetTeamRankQuery.Football(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankQuery.Football) {
            writer.name("team")
            Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team : Adapter<GetTeamRankQuery.Team> {
        val RESPONSE_NAMES: List<String> = listOf("rankHistory")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankQuery.Team {
            var _rankHistory: List<GetTeamRankQuery.RankHistory>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // rankHistory has list() but no nullable(), so it is read as a JSON array;
                    // each element is opened by obj() and parsed by RankHistory.
                    0 -> _rankHistory = RankHistory.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A Team that is present without rankHistory fails through missingField; an empty
            // array is allowed and yields an empty history.
            return GetTeamRankQuery.Team(
                rankHistory = _rankHistory ?: missingField(reader, "rankHistory"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankQuery.Team) {
            writer.name("rankHistory")
            RankHistory.obj().list().toJson(writer, customScalarAdapters, value.rankHistory)
        }
    }

    object RankHistory : Adapter<GetTeamRankQuery.RankHistory> {
        /**
         * Indexes 0, 1 and 2 of this list select week, position and points in the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("week", "position", "points")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRankQuery.RankHistory {
            var _week: Int? = null
            var _position: Int? = null
            var _points: Int? = null

            // Example: for {"points": 40, "week": 12, "position": 3} selectName returns 2, 0, 1,
            // giving _points = 40, _week = 12 and _position = 3 before the loop ends.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _week = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _position = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three integers are required; any missing one aborts the whole response, not just
            // that history entry.
            return GetTeamRankQuery.RankHistory(
                week = _week ?: missingField(reader, "week"),
                position = _position ?: missingField(reader, "position"),
                points = _points ?: missingField(reader, "points"),
            )
        }

        /**
         * The three integers are written in the order week, position, points, whatever order they
         * were parsed in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRankQuery.RankHistory) {
            writer.name("week")
            IntAdapter.toJson(writer, customScalarAdapters, value.week)
            writer.name("position")
            IntAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("points")
            IntAdapter.toJson(writer, customScalarAdapters, value.points)
        }
    }
}
