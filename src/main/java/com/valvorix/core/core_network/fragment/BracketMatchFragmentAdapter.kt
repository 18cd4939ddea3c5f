/*
 * Reads and writes the JSON of one bracket match: id, scheduled time, winner, home and away sides,
 * status, a penalties flag and optional period scores. fromJson walks the top object once and
 * places each field by its index in RESPONSE_NAMES. It then builds the fragment, throwing through
 * missingField if id, scheduledAt, matchStatus or hadPenalties is absent. The nested adapters
 * follow the same pattern. Home and Away read their team through obj(true), whose buffering lets
 * Team1 and Team2 read __typename, rewind, and give the whole team object to
 * PairTeamFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object BracketMatchFragmentAdapter : Adapter<BracketMatchFragment> {
    /**
     * These indexes drive the when below, from 0 for id through 7 for periodScore; inserting a
     * name in the middle shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "scheduledAt", "winnerTeam", "home", "away", "matchStatus", "hadPenalties", "periodScore")

    /**
     * Each local starts null and is assigned when its field appears; if a name repeats, the later
     * value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment {
        var _id: String? = null
        var _scheduledAt: String? = null
        var _winnerTeam: BracketMatchFragment.WinnerTeam? = null
        var _home: BracketMatchFragment.Home? = null
        var _away: BracketMatchFragment.Away? = null
        var _matchStatus: MatchStatus? = null
        var _hadPenalties: Boolean? = null
        var _periodScore: List<BracketMatchFragment.PeriodScore>? = null

        // The loop ends when selectName returns an index that no branch handles, that is, when the
        // match object runs out of fields.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _scheduledAt = StringAdapter.fromJson(reader, customScalarAdapters)
                // winnerTeam, home and away are nullable, so a null or absent value leaves each of
                // them null without error.
                2 -> _winnerTeam = WinnerTeam.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> _away = Away.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> _matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                6 -> _hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // periodScore is a nullable list of objects read by StatPeriodScoreAdapter; null
                // stays null, and an empty array becomes an empty list.
                7 -> _periodScore = StatPeriodScoreAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are checked here, after the loop, so a response missing hadPenalties
        // fails only once the whole object has been read.
        return BracketMatchFragment(
            id = _id ?: missingField(reader, "id"),
            scheduledAt = _scheduledAt ?: missingField(reader, "scheduledAt"),
            winnerTeam = _winnerTeam,
            home = _home,
            away = _away,
            matchStatus = _matchStatus ?: missingField(reader, "matchStatus"),
            hadPenalties = _hadPenalties ?: missingField(reader, "hadPenalties"),
            periodScore = _periodScore,
        )
    }

    /**
     * Nullable fields are written too, as JSON null, so all eight names always appear, in the
     * order of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("scheduledAt")
        StringAdapter.toJson(writer, customScalarAdapters, value.scheduledAt)
        writer.name("winnerTeam")
        // This uses the same obj().nullable() chain as fromJson, so what it writes reads back into
        // the same structure.
        WinnerTeam.obj().nullable().toJson(writer, customScalarAdapters, value.winnerTeam)
        writer.name("home")
        Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        Away.obj().nullable().toJson(writer, customScalarAdapters, value.away)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("hadPenalties")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
        writer.name("periodScore")
        StatPeriodScoreAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.periodScore)
    }

    /**
     * Wraps the winner's team one level deep; team may be null even when winnerTeam itself is
     * present.
     */
    object WinnerTeam : Adapter<BracketMatchFragment.WinnerTeam> {
        val RESPONSE_NAMES: List<String> = listOf("team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.WinnerTeam {
            var _team: BracketMatchFragment.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BracketMatchFragment.WinnerTeam(
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.WinnerTeam) {
            writer.name("team")
            Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    /**
     * The winner's team carries only its id, whereas Team1 and Team2 carry a full team fragment.
     */
    object Team : Adapter<BracketMatchFragment.Team> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Team {
            var _id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BracketMatchFragment.Team(
                id = _id ?: missingField(reader, "id"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.Team) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Home side: score is required and team is optional. Example: {score: 2, team: null} gives
     * Home(score = 2, team = null), and an object with no score throws.
     */
    object Home : Adapter<BracketMatchFragment.Home> {
        val RESPONSE_NAMES: List<String> = listOf("score", "team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Home {
            var _score: Int? = null
            var _team: BracketMatchFragment.Team1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the team object so that Team1 can rewind it for the
                    // fragment adapter.
                    1 -> _team = Team1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BracketMatchFragment.Home(
                score = _score ?: missingField(reader, "score"),
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.Home) {
            writer.name("score")
            IntAdapter.toJson(writer, customScalarAdapters, value.score)
            writer.name("team")
            Team1.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    /**
     * Team of the home side; holds __typename plus the whole PairTeamFragment parsed from the same
     * object.
     */
    object Team1 : Adapter<BracketMatchFragment.Team1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Team1 {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This rewind is unconditional, unlike the one in the bracket adapter's Value: every
            // home team is parsed as a pair-team fragment, whatever its __typename.
            reader.rewind()
            val _pairTeamFragment = PairTeamFragmentAdapter.fromJson(reader, customScalarAdapters)

            return BracketMatchFragment.Team1(
                __typename = ___typename ?: missingField(reader, "__typename"),
                pairTeamFragment = _pairTeamFragment,
            )
        }

        /**
         * Writes __typename, then the fragment's own fields flat into the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.Team1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            PairTeamFragmentAdapter.toJson(writer, customScalarAdapters, value.pairTeamFragment)
        }
    }

    /**
     * Away side, with the same shape and rules as Home, but typed with Team2 so each side keeps
     * its own class.
     */
    object Away : Adapter<BracketMatchFragment.Away> {
        val RESPONSE_NAMES: List<String> = listOf("score", "team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Away {
            var _score: Int? = null
            var _team: BracketMatchFragment.Team2? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _score = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered for the rewind in Team2, as in Home.
                    1 -> _team = Team2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return BracketMatchFragment.Away(
                score = _score ?: missingField(reader, "score"),
                team = _team,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.Away) {
            writer.name("score")
            IntAdapter.toJson(writer, customScalarAdapters, value.score)
            writer.name("team")
            Team2.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
        }
    }

    /**
     * Team of the away side, parsed exactly as Team1 is.
     */
    object Team2 : Adapter<BracketMatchFragment.Team2> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Team2 {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of the buffered team object so that PairTeamFragmentAdapter
            // sees every field.
            reader.rewind()
            val _pairTeamFragment = PairTeamFragmentAdapter.fromJson(reader, customScalarAdapters)

            return BracketMatchFragment.Team2(
                __typename = ___typename ?: missingField(reader, "__typename"),
                pairTeamFragment = _pairTeamFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketMatchFragment.Team2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Written after __typename in the same object, with no name of its own.
            PairTeamFragmentAdapter.toJson(writer, customScalarAdapters, value.pairTeamFragment)
        }
    }
}
