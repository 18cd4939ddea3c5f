/*
 * Turns the JSON response of GetTeamSeasonsQuery into nested data classes and back, using one
 * adapter object per level: Data holds stat, stat holds football, football holds an optional team,
 * a team holds seasons, and each season holds a tournament and a list of rounds. Each fromJson
 * walks the keys of the current object with selectName against its RESPONSE_NAMES. It hands nested
 * values to the child adapter wrapped by obj(), list() or nullable(), then builds the result,
 * failing through missingField when a required key never arrived. Each toJson writes the same keys
 * in a fixed order.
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
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object GetTeamSeasonsResponseAdapter {
    object Data : Adapter<GetTeamSeasonsQuery.Data> {
        /**
         * The order of this list fixes the index selectName returns, and position 0 maps to the
         * first branch of the when below. Adding a field therefore means appending to this list
         * and adding a matching branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Data {
            var _stat: GetTeamSeasonsQuery.Stat? = null

            // Keys are read until selectName gives an index that no branch handles, which the else
            // branch turns into the loop exit; a key seen twice keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps Stat so the object braces are consumed around Stat.fromJson,
                    // which itself reads only the keys inside.
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An absent "stat" key leaves _stat null and reaches missingField, which throws
            // instead of returning, so a built Data always has a stat.
            return GetTeamSeasonsQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        /**
         * Only the name and value are written here; the enclosing braces come from the obj()
         * wrapper or the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetTeamSeasonsQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Stat {
            var _football: GetTeamSeasonsQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamSeasonsQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetTeamSeasonsQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Football {
            var _team: GetTeamSeasonsQuery.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null through as a null team instead of an error.
                    0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Unlike the other levels, team is passed on with no missingField check, so both a
            // null value and a missing "team" key give team = null.
            return GetTeamSeasonsQuery.Football(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Football) {
            writer.name("team")
            // A null team is written as a JSON null under "team" rather than leaving the key out.
            Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team : Adapter<GetTeamSeasonsQuery.Team> {
        val RESPONSE_NAMES: List<String> = listOf("id", "seasons")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Team {
            var _id: String? = null
            var _seasons: List<GetTeamSeasonsQuery.Season>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and runs the obj() Season adapter once per
                    // element, keeping array order. An empty array gives an empty list, which
                    // passes the check below.
                    1 -> _seasons = Season.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Arguments are checked in order, so for an object holding neither key the thrown
            // error names "id", the first one missing.
            return GetTeamSeasonsQuery.Team(
                id = _id ?: missingField(reader, "id"),
                seasons = _seasons ?: missingField(reader, "seasons"),
            )
        }

        /**
         * Keys are written in RESPONSE_NAMES order whatever order they arrived in, so a read
         * followed by a write can reorder a team's keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("seasons")
            Season.obj().list().toJson(writer, customScalarAdapters, value.seasons)
        }
    }

    object Season : Adapter<GetTeamSeasonsQuery.Season> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "year", "tournament", "rounds")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Season {
            var _id: String? = null
            var _name: String? = null
            var _year: Int? = null
            var _tournament: GetTeamSeasonsQuery.Tournament? = null
            var _rounds: List<GetTeamSeasonsQuery.Round>? = null

            // Each of the five fields fills its own local. For example, {"year": 5, "id": "a"}
            // sets _year at index 2 and _id at index 0, and then the next selectName result falls
            // to else.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _year = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _tournament = Tournament.obj().fromJson(reader, customScalarAdapters)
                    4 -> _rounds = Round.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Continuing that example, _name is still null, so missingField throws for "name"
            // before tournament or rounds are checked.
            return GetTeamSeasonsQuery.Season(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                year = _year ?: missingField(reader, "year"),
                tournament = _tournament ?: missingField(reader, "tournament"),
                rounds = _rounds ?: missingField(reader, "rounds"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Season) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("year")
            IntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("tournament")
            // tournament is written with obj() but without nullable(), matching the required check
            // on the read side.
            Tournament.obj().toJson(writer, customScalarAdapters, value.tournament)
            writer.name("rounds")
            Round.obj().list().toJson(writer, customScalarAdapters, value.rounds)
        }
    }

    object Tournament : Adapter<GetTeamSeasonsQuery.Tournament> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Tournament {
            var _id: String? = null
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamSeasonsQuery.Tournament(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Tournament) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Round : Adapter<GetTeamSeasonsQuery.Round> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        /**
         * Round keeps only the id, so a round object without "id" fails the whole season parse
         * through missingField.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Round {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetTeamSeasonsQuery.Round(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Round) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
