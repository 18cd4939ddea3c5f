/*
 * Converts the JSON response of GetMatchHeaderQuery to and from Kotlin models: a
 * stat.football.match tree with match details, the tournament name and both teams. Each adapter
 * object handles one level and hands nested objects to the next through obj(), adding nullable()
 * wherever the model allows null. Parsing collects keys in any order into locals, then builds the
 * model and fails through missingField when a required key never arrived. Home and Away read only
 * __typename and then rewind so that MatchTeamShortDataFragmentAdapter can parse the same object,
 * which is why Match wraps them with obj(true). toJson writes the same keys in one fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchHeaderQuery
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragmentAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object GetMatchHeaderResponseAdapter {
    object Data : Adapter<GetMatchHeaderQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("stat")

        /**
         * _stat starts as null so that missingField can detect a key that never arrived.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Data {
            var _stat: GetMatchHeaderQuery.Stat? = null

            // selectName maps each key to its index in RESPONSE_NAMES; the loop ends once it
            // returns a value outside the branches, which means no listed key is left in this
            // object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The single "stat" key is required, so a body without it throws from missingField.
            return GetMatchHeaderQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetMatchHeaderQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Stat {
            var _football: GetMatchHeaderQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A "stat" object with no "football" key fails here through missingField.
            return GetMatchHeaderQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchHeaderQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Football {
            var _match: GetMatchHeaderQuery.Match? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // match may be null or absent, and both leave Football.match null; plain obj()
                    // is enough because Match parses its own keys directly and never rewinds.
                    0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchHeaderQuery.Football(
                match = _match,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Football) {
            writer.name("match")
            Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match : Adapter<GetMatchHeaderQuery.Match> {
        /**
         * Order matters here: index 0 is "id", 1 "matchStatus", 2 "scheduledAtStamp", 3
         * "isUserSubscribed", 4 "tournament", 5 "home" and 6 "away", matching the when branches
         * below.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "matchStatus", "scheduledAtStamp", "isUserSubscribed", "tournament", "home", "away")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Match {
            var _id: String? = null
            var _matchStatus: MatchStatus? = null
            var _scheduledAtStamp: Int? = null
            var _isUserSubscribed: Boolean? = null
            var _tournament: GetMatchHeaderQuery.Tournament? = null
            var _home: GetMatchHeaderQuery.Home? = null
            var _away: GetMatchHeaderQuery.Away? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                    // scheduledAtStamp is read through IntAdapter, so the field holds a Kotlin
                    // Int, a 32-bit signed value.
                    2 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the three keys above, isUserSubscribed goes through
                    // NullableBooleanAdapter and accepts JSON null.
                    3 -> _isUserSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _tournament = Tournament.obj().nullable().fromJson(reader, customScalarAdapters)
                    // home and away are buffered with obj(true) because their adapters rewind over
                    // the object to read the team fragment; tournament is not buffered, since
                    // Tournament never rewinds.
                    5 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    6 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Trace: a match object {"id":"m1","matchStatus":...,"scheduledAtStamp":1} with no
            // tournament, home or away still builds, and those three stay null; dropping "id"
            // instead makes missingField throw before any Match exists.
            return GetMatchHeaderQuery.Match(
                id = _id ?: missingField(reader, "id"),
                matchStatus = _matchStatus ?: missingField(reader, "matchStatus"),
                scheduledAtStamp = _scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
                isUserSubscribed = _isUserSubscribed,
                tournament = _tournament,
                home = _home,
                away = _away,
            )
        }

        /**
         * Writes every key in RESPONSE_NAMES order, and optional fields that are null are written
         * as JSON null rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Match) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("matchStatus")
            MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
            writer.name("scheduledAtStamp")
            IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
            writer.name("isUserSubscribed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isUserSubscribed)
            writer.name("tournament")
            Tournament.obj().nullable().toJson(writer, customScalarAdapters, value.tournament)
            writer.name("home")
            Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
        }
    }

    object Tournament : Adapter<GetMatchHeaderQuery.Tournament> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Tournament {
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // name is required whenever a tournament object is present; a null tournament is
            // handled by nullable() one level up and never reaches this adapter.
            return GetMatchHeaderQuery.Tournament(
                name = _name ?: missingField(reader, "name"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Tournament) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Home : Adapter<GetMatchHeaderQuery.Home> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Home {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The reader goes back to the beginning of this object, which Match buffered with
            // obj(true), so MatchTeamShortDataFragmentAdapter sees every key from the start,
            // __typename included.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename must still have come in the first pass, even when the fragment parse
            // succeeded.
            return GetMatchHeaderQuery.Home(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object directly after __typename, the flat
            // layout fromJson expects when it rewinds.
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }

    /**
     * Away follows the same two-pass read as Home, over its own model type
     * GetMatchHeaderQuery.Away.
     */
    object Away : Adapter<GetMatchHeaderQuery.Away> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHeaderQuery.Away {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is the same rewind as in Home, and it relies on Match wrapping Away with
            // obj(true).
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchHeaderQuery.Away(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHeaderQuery.Away) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }
}
