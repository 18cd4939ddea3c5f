/*
 * Converts the JSON response of GetTournamentSeasonsQuery to nested data classes and back: stat
 * holds football, football holds an optional tournament, the tournament holds seasons, and every
 * season holds its teams plus stages that in turn hold rounds. Each adapter's fromJson loops over
 * the keys of its object with selectName and passes nested objects and arrays to sibling adapters
 * through obj() and list(). Only then does it build the class, throwing via missingField for any
 * required key that never matched. toJson mirrors the read side, writing keys in the order of each
 * RESPONSE_NAMES list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

object GetTournamentSeasonsResponseAdapter {
    object Data : Adapter<GetTournamentSeasonsQuery.Data> {
        /**
         * Each name's position in this list is the index the when below switches on.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Data {
            var _stat: GetTournamentSeasonsQuery.Stat? = null

            // The else branch is the loop's only exit, taken once selectName yields an index with
            // no branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent "stat" key ends in missingField, which throws, so no partial Data escapes.
            return GetTournamentSeasonsQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        /**
         * Only the key and the nested value are written here; the caller supplies the surrounding
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTournamentSeasonsQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Stat {
            var _football: GetTournamentSeasonsQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Stat requires football just as Data requires stat, so a missing level at either
            // point aborts the parse.
            return GetTournamentSeasonsQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTournamentSeasonsQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("tournament")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Football {
            var _tournament: GetTournamentSeasonsQuery.Tournament? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // With nullable(), a JSON null here gives a null tournament instead of
                    // reaching Tournament.fromJson.
                    0 -> _tournament = Tournament.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no missingField check, so a response lacking the "tournament" key also
            // yields tournament = null, the same as an explicit null.
            return GetTournamentSeasonsQuery.Football(
                tournament = _tournament,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Football) {
            writer.name("tournament")
            // A null tournament is written out as "tournament": null, so the key is present on
            // output even when the input lacked it.
            Tournament.obj().nullable().toJson(writer, customScalarAdapters, value.tournament)
        }
    }

    object Tournament : Adapter<GetTournamentSeasonsQuery.Tournament> {
        /**
         * seasons is the only key, so an empty tournament object {} fails on "seasons".
         */
        val RESPONSE_NAMES: List<String> = listOf("seasons")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Tournament {
            var _seasons: List<GetTournamentSeasonsQuery.Season>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _seasons = Season.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTournamentSeasonsQuery.Tournament(
                seasons = _seasons ?: missingField(reader, "seasons"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Tournament) {
            writer.name("seasons")
            Season.obj().list().toJson(writer, customScalarAdapters, value.seasons)
        }
    }

    object Season : Adapter<GetTournamentSeasonsQuery.Season> {
        /**
         * The order gives id 0, name 1, teams 2 and stages 3, matching the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "teams", "stages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Season {
            var _id: String? = null
            var _name: String? = null
            var _teams: List<GetTournamentSeasonsQuery.Team>? = null
            var _stages: List<GetTournamentSeasonsQuery.Stage>? = null

            // For {"id": "s1", "name": "A", "teams": [], "stages": []}, all four locals are set
            // and the empty arrays become empty lists, so the Season is built without error.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _teams = Team.obj().list().fromJson(reader, customScalarAdapters)
                    // Stage reads each stage element, including that stage's own rounds list, so
                    // this one call parses two nested array levels.
                    3 -> _stages = Stage.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Arguments are checked in order, so a season missing both teams and stages throws for
            // "teams".
            return GetTournamentSeasonsQuery.Season(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                teams = _teams ?: missingField(reader, "teams"),
                stages = _stages ?: missingField(reader, "stages"),
            )
        }

        /**
         * Both lists are written after id and name, each as a JSON array even when empty.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Season) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("teams")
            Team.obj().list().toJson(writer, customScalarAdapters, value.teams)
            writer.name("stages")
            Stage.obj().list().toJson(writer, customScalarAdapters, value.stages)
        }
    }

    object Team : Adapter<GetTournamentSeasonsQuery.Team> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Team {
            var _id: String? = null
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A team entry missing its name fails the whole season through the exception from
            // missingField.
            return GetTournamentSeasonsQuery.Team(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Stage : Adapter<GetTournamentSeasonsQuery.Stage> {
        /**
         * Index 2, "rounds", is the only nested field at this level.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "rounds")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Stage {
            var _id: String? = null
            var _name: String? = null
            var _rounds: List<GetTournamentSeasonsQuery.Round>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Rounds are read with the Round adapter defined below, in array order.
                    2 -> _rounds = Round.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent "rounds" key throws, while "rounds": [] passes as an empty list.
            return GetTournamentSeasonsQuery.Stage(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                rounds = _rounds ?: missingField(reader, "rounds"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Stage) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("rounds")
            Round.obj().list().toJson(writer, customScalarAdapters, value.rounds)
        }
    }

    object Round : Adapter<GetTournamentSeasonsQuery.Round> {
        /**
         * Round keeps id and name, and both must arrive for a round to be built.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentSeasonsQuery.Round {
            var _id: String? = null
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For {"id": "r1"} alone, _name stays null and missingField throws for "name".
            return GetTournamentSeasonsQuery.Round(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
            )
        }

        /**
         * id is written before name, with no enclosing braces; the obj() wrapper used by Stage's
         * list adds them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentSeasonsQuery.Round) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
