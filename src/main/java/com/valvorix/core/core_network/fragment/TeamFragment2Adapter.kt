/*
 * Reads and writes TeamFragment2 as nested JSON, with one adapter object per level. The top
 * adapter reads match, Match reads teams, Teams reads home and away, and Home and Away read the
 * two name strings. Each level passes the reader down through obj().nullable(). That wrapper opens
 * and closes the level's object and turns a JSON null into a null property, so a null at any depth
 * stops the descent there. toJson follows the same path and always writes every key, with null
 * where a value is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamFragment2Adapter : Adapter<TeamFragment2> {
    val RESPONSE_NAMES: List<String> = listOf("match")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment2 {
        var _match: TeamFragment2.Match? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For "match": null the nullable wrapper returns null without calling
                // Match.fromJson, giving TeamFragment2(match = null).
                0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required here, so an object with no known keys still builds a TeamFragment2
        // with match null instead of failing.
        return TeamFragment2(
            match = _match,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment2) {
        writer.name("match")
        // Writes "match": null when value.match is null, so the output keeps the key even when the
        // input omitted it.
        Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
    }

    object Match : Adapter<TeamFragment2.Match> {
        val RESPONSE_NAMES: List<String> = listOf("teams")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment2.Match {
            var _teams: TeamFragment2.Teams? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _teams = Teams.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return TeamFragment2.Match(
                teams = _teams,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment2.Match) {
            writer.name("teams")
            Teams.obj().nullable().toJson(writer, customScalarAdapters, value.teams)
        }
    }

    object Teams : Adapter<TeamFragment2.Teams> {
        val RESPONSE_NAMES: List<String> = listOf("home", "away")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment2.Teams {
            var _home: TeamFragment2.Home? = null
            var _away: TeamFragment2.Away? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // home and away are parsed independently. For example, {"home": {"name": "A"}}
                    // gives a Home with shortName null and leaves away null, because keys never
                    // seen keep their initial null.
                    0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _away = Away.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return TeamFragment2.Teams(
                home = _home,
                away = _away,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment2.Teams) {
            writer.name("home")
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj().nullable().toJson(writer, customScalarAdapters, value.away)
        }
    }

    /**
     * Has the same layout as Away below. The two stay separate adapters because they produce the
     * distinct types TeamFragment2.Home and TeamFragment2.Away.
     */
    object Home : Adapter<TeamFragment2.Home> {
        val RESPONSE_NAMES: List<String> = listOf("name", "shortName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment2.Home {
            var _name: String? = null
            var _shortName: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null here and stores null, unlike
                    // StringAdapter, which expects a string.
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _shortName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is checked for presence, so an empty object {} still yields Home(null,
            // null).
            return TeamFragment2.Home(
                name = _name,
                shortName = _shortName,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment2.Home) {
            // Keys are written as name and then shortName, whatever order they were read in.
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("shortName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        }
    }

    object Away : Adapter<TeamFragment2.Away> {
        val RESPONSE_NAMES: List<String> = listOf("name", "shortName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamFragment2.Away {
            var _name: String? = null
            var _shortName: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _shortName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return TeamFragment2.Away(
                name = _name,
                shortName = _shortName,
            )
        }

        /**
         * Mirrors Home.toJson exactly, writing both keys and using null for absent values.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamFragment2.Away) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("shortName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        }
    }
}
