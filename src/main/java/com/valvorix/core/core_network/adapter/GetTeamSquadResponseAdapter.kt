/*
 * Parses the JSON response of GetTeamSquadQuery into nested data classes and writes them back,
 * walking stat, then football, then an optional team that carries a country, a trophy count and
 * two player lists. Each adapter's fromJson matches keys by index in its RESPONSE_NAMES and
 * delegates nested objects to sibling adapters through obj(), list() and nullable(). It throws
 * through missingField when a required key is absent. The players and loanPlayers lists share one
 * Player adapter, whose position field goes through PositionLineupAdapter for the PositionLineup
 * type.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSquadQuery
import com.valvorix.core.core_network.type.PositionLineup
import com.valvorix.core.core_network.type.adapter.PositionLineupAdapter

object GetTeamSquadResponseAdapter {
    object Data : Adapter<GetTeamSquadQuery.Data> {
        /**
         * The single entry "stat" is index 0, the only branch the loop below acts on.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadQuery.Data {
            var _stat: GetTeamSquadQuery.Stat? = null

            // Reading stops at the first selectName result outside the when's branches. Until then
            // each match overwrites the local, so a repeated key keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This throws if "stat" never matched, so callers get either a full Data or an
            // exception, never a Data with a null stat.
            return GetTeamSquadQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTeamSquadQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadQuery.Stat {
            var _football: GetTeamSquadQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamSquadQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTeamSquadQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadQuery.Football {
            var _team: GetTeamSquadQuery.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Only this level tolerates null: the nullable() wrapper returns null for a
                    // JSON null without invoking Team.fromJson.
                    0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // team skips the missingField check, so an absent "team" key and an explicit null both
            // yield team = null.
            return GetTeamSquadQuery.Football(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadQuery.Football) {
            writer.name("team")
            Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team : Adapter<GetTeamSquadQuery.Team> {
        /**
         * Indices 2 and 3 both read Player lists. Keeping this order in step with the when
         * branches is what routes "players" and "loanPlayers" to the right local.
         */
        val RESPONSE_NAMES: List<String> = listOf("country", "trophies", "players", "loanPlayers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadQuery.Team {
            var _country: String? = null
            var _trophies: Int? = null
            var _players: List<GetTeamSquadQuery.Player>? = null
            var _loanPlayers: List<GetTeamSquadQuery.Player>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _trophies = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _players = Player.obj().list().fromJson(reader, customScalarAdapters)
                    // loanPlayers uses the same Player adapter as players, so both lists demand
                    // the same seven fields per element.
                    3 -> _loanPlayers = Player.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each required field is checked in argument order. For example, {"country": "X",
            // "trophies": 3} with no lists throws for "players", the first missing one.
            return GetTeamSquadQuery.Team(
                country = _country ?: missingField(reader, "country"),
                trophies = _trophies ?: missingField(reader, "trophies"),
                players = _players ?: missingField(reader, "players"),
                loanPlayers = _loanPlayers ?: missingField(reader, "loanPlayers"),
            )
        }

        /**
         * Keys are written in the fixed order country, trophies, players, loanPlayers; an empty
         * list is written as an empty array, not skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadQuery.Team) {
            writer.name("country")
            StringAdapter.toJson(writer, customScalarAdapters, value.country)
            writer.name("trophies")
            IntAdapter.toJson(writer, customScalarAdapters, value.trophies)
            writer.name("players")
            Player.obj().list().toJson(writer, customScalarAdapters, value.players)
            writer.name("loanPlayers")
            Player.obj().list().toJson(writer, customScalarAdapters, value.loanPlayers)
        }
    }

    object Player : Adapter<GetTeamSquadQuery.Player> {
        /**
         * All seven fields are required. The index a key gets here is the number matched in the
         * when below, so "position" is 3 and "goals" is 6.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "number", "position", "nationality", "matches", "goals")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadQuery.Player {
            var _id: String? = null
            var _name: String? = null
            var _number: Int? = null
            var _position: PositionLineup? = null
            var _nationality: String? = null
            var _matches: Int? = null
            var _goals: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The position value is read by PositionLineupAdapter into a PositionLineup
                    // rather than kept as a string.
                    3 -> _position = PositionLineupAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _nationality = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _matches = IntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _goals = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // One missing key among the seven fails the whole player. Since the list adapter reads
            // elements in turn, the enclosing team fails as well.
            return GetTeamSquadQuery.Player(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                number = _number ?: missingField(reader, "number"),
                position = _position ?: missingField(reader, "position"),
                nationality = _nationality ?: missingField(reader, "nationality"),
                matches = _matches ?: missingField(reader, "matches"),
                goals = _goals ?: missingField(reader, "goals"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSquadQuery.Player) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("position")
            // position goes back out through the same PositionLineupAdapter used on read, so both
            // directions share one mapping.
            PositionLineupAdapter.toJson(writer, customScalarAdapters, value.position)
            writer.name("nationality")
            StringAdapter.toJson(writer, customScalarAdapters, value.nationality)
            writer.name("matches")
            IntAdapter.toJson(writer, customScalarAdapters, value.matches)
            writer.name("goals")
            IntAdapter.toJson(writer, customScalarAdapters, value.goals)
        }
    }
}
