/*
 * Converts the GetMatchTableTabDataQuery response to and from its nested model, with one adapter
 * object per level: Data holds stat, Stat holds football, Football holds an optional stat_match,
 * and StatMatch holds round, season and optional home and away. Each fromJson walks its object's
 * field names, hands nested objects to the next adapter through obj(), and throws via missingField
 * when a required field never appeared. Round and Bracket are read twice, first for __typename and
 * then, after a rewind, by a fragment adapter, so their objects are parsed with buffered
 * obj(true). Each toJson writes the same fields in a fixed order with the same nesting.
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
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.fragment.BracketFragmentAdapter
import com.valvorix.core.core_network.fragment.RoundFragmentAdapter

object GetMatchTableTabDataResponseAdapter {
    object Data : Adapter<GetMatchTableTabDataQuery.Data> {
        /**
         * The position of each name in this list is the index selectName returns, so the when
         * branches must follow the same order in every adapter of this file.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Data {
            var _stat: GetMatchTableTabDataQuery.Stat? = null

            // Loops until selectName reports no further wanted field. Each hit reads that field's
            // value and advances the reader, and a repeated name simply overwrites the earlier
            // value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // stat is required: if the loop ended without seeing it, missingField throws instead
            // of building Data with a null.
            return GetMatchTableTabDataQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetMatchTableTabDataQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Stat {
            var _football: GetMatchTableTabDataQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchTableTabDataQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("stat_match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Football {
            var _statMatch: GetMatchTableTabDataQuery.StatMatch? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // stat_match may be JSON null or missing entirely. Either way statMatch stays
                    // null and nothing throws, unlike the required fields at the levels above.
                    0 -> _statMatch = StatMatch.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.Football(
                statMatch = _statMatch,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Football) {
            writer.name("stat_match")
            StatMatch.obj().nullable().toJson(writer, customScalarAdapters, value.statMatch)
        }
    }

    object StatMatch : Adapter<GetMatchTableTabDataQuery.StatMatch> {
        val RESPONSE_NAMES: List<String> = listOf("round", "season", "home", "away")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.StatMatch {
            var _round: GetMatchTableTabDataQuery.Round? = null
            var _season: GetMatchTableTabDataQuery.Season? = null
            var _home: GetMatchTableTabDataQuery.Home? = null
            var _away: GetMatchTableTabDataQuery.Away? = null

            // Index 0 to 3 map to round, season, home and away. round and season must appear,
            // while home and away may be null or missing.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Round gets a buffered object adapter because Round.fromJson rewinds the
                    // reader to parse the same object again as a fragment, and the rewind needs
                    // the whole object held in memory.
                    0 -> _round = Round.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _season = Season.obj().fromJson(reader, customScalarAdapters)
                    2 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _away = Away.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.StatMatch(
                round = _round ?: missingField(reader, "round"),
                season = _season ?: missingField(reader, "season"),
                home = _home,
                away = _away,
            )
        }

        /**
         * Writes all four fields in RESPONSE_NAMES order, writing null for a missing home or away
         * rather than omitting the field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.StatMatch) {
            writer.name("round")
            Round.obj(true).toJson(writer, customScalarAdapters, value.round)
            writer.name("season")
            Season.obj().toJson(writer, customScalarAdapters, value.season)
            writer.name("home")
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj().nullable().toJson(writer, customScalarAdapters, value.away)
        }
    }

    object Round : Adapter<GetMatchTableTabDataQuery.Round> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Round {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // After the loop the reader sits at the end of the buffered round object. Rewinding
            // lets RoundFragmentAdapter read every field from the start, including __typename and
            // fields the loop did not read.
            reader.rewind()
            val _roundFragment = RoundFragmentAdapter.fromJson(reader, customScalarAdapters)

            // missingField is evaluated only after the fragment has been parsed, so a round
            // without __typename throws at this point.
            return GetMatchTableTabDataQuery.Round(
                __typename = ___typename ?: missingField(reader, "__typename"),
                roundFragment = _roundFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Round) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go straight into the same JSON object after __typename, not
            // under a name of their own, matching how they were read from the shared object.
            RoundFragmentAdapter.toJson(writer, customScalarAdapters, value.roundFragment)
        }
    }

    object Season : Adapter<GetMatchTableTabDataQuery.Season> {
        val RESPONSE_NAMES: List<String> = listOf("tournament", "brackets")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Season {
            var _tournament: GetMatchTableTabDataQuery.Tournament? = null
            var _brackets: List<GetMatchTableTabDataQuery.Bracket>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _tournament = Tournament.obj().fromJson(reader, customScalarAdapters)
                    // Each bracket is buffered on its own because Bracket.fromJson rewinds it. An
                    // empty JSON array gives an empty list, while a missing brackets field throws
                    // below.
                    1 -> _brackets = Bracket.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.Season(
                tournament = _tournament ?: missingField(reader, "tournament"),
                brackets = _brackets ?: missingField(reader, "brackets"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Season) {
            writer.name("tournament")
            Tournament.obj().toJson(writer, customScalarAdapters, value.tournament)
            writer.name("brackets")
            Bracket.obj(true).list().toJson(writer, customScalarAdapters, value.brackets)
        }
    }

    object Tournament : Adapter<GetMatchTableTabDataQuery.Tournament> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Tournament {
            var _name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // name is the only field read here, and a tournament without it throws via
                    // missingField.
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.Tournament(
                name = _name ?: missingField(reader, "name"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Tournament) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Bracket : Adapter<GetMatchTableTabDataQuery.Bracket> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Bracket {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This is the same two-pass read as Round: the buffered bracket object is rewound and
            // parsed again from its start by BracketFragmentAdapter.
            reader.rewind()
            val _bracketFragment = BracketFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchTableTabDataQuery.Bracket(
                __typename = ___typename ?: missingField(reader, "__typename"),
                bracketFragment = _bracketFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Bracket) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            BracketFragmentAdapter.toJson(writer, customScalarAdapters, value.bracketFragment)
        }
    }

    /**
     * Home and Away have the same shape but distinct model types, Team and Team1, so each pair of
     * adapters is kept separate.
     */
    object Home : Adapter<GetMatchTableTabDataQuery.Home> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Home {
            var _team: GetMatchTableTabDataQuery.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or missing team leaves Home.team null. A team object that is present
                    // must carry an id, or Team.fromJson throws.
                    0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.Home(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Home) {
            writer.name("team")
            Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team : Adapter<GetMatchTableTabDataQuery.Team> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Team {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id is required, so a team object without it throws via missingField instead of
            // yielding a Team.
            return GetMatchTableTabDataQuery.Team(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Away : Adapter<GetMatchTableTabDataQuery.Away> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Away {
            var _team: GetMatchTableTabDataQuery.Team1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This mirrors Home: a null or missing team stays null, and a present one is
                    // parsed by Team1, which requires an id.
                    0 -> _team = Team1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchTableTabDataQuery.Away(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Away) {
            writer.name("team")
            Team1.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    object Team1 : Adapter<GetMatchTableTabDataQuery.Team1> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Team1 {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in Team, a missing id throws rather than producing a Team1.
            return GetMatchTableTabDataQuery.Team1(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Team1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
