/*
 * Parses and writes the response of GetMatchSquadTabDataQuery along stat → football → stat_match,
 * where the match carries its status, a scheduled stamp, home and away sides, and fields shared
 * with fragments. Plain fields are read by name into locals; types that also spread a fragment
 * then rewind the reader and hand the same JSON object to the fragment adapter, so one object
 * feeds two models. Rewinding works only on a buffered reader, which is why every adapter that
 * calls rewind is reached through obj(true). Writing mirrors this: a type's own fields go first,
 * then the fragment adapter appends its fields into the same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.MatchEventsFragmentAdapter
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragmentAdapter
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragmentAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object GetMatchSquadTabDataQueryResponseAdapter : Adapter<GetMatchSquadTabDataQuery.Data> {
    /**
     * Only stat is recognised at the root; selectName returns its index 0, and any other result
     * ends the read loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Data {
        var _stat: GetMatchSquadTabDataQuery.Stat? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Stat is wrapped with plain obj() because neither Stat nor Football rewinds;
                // buffering is needed only from stat_match downward.
                0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing stat throws through missingField, so a response without it never produces a
        // Data.
        return GetMatchSquadTabDataQuery.Data(
            stat = _stat ?: missingField(reader, "stat"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Data) {
        writer.name("stat")
        Stat.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    object Stat : Adapter<GetMatchSquadTabDataQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Stat {
            var _football: GetMatchSquadTabDataQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchSquadTabDataQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchSquadTabDataQuery.Football> {
        /**
         * The JSON key is stat_match while the Kotlin property is statMatch; toJson writes the
         * JSON spelling back, so a round trip keeps the server's name.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat_match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Football {
            var _statMatch: GetMatchSquadTabDataQuery.StatMatch? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole stat_match object before StatMatch.fromJson
                    // runs, which StatMatch needs for its rewind; nullable() lets a JSON null give
                    // statMatch = null.
                    0 -> _statMatch = StatMatch.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchSquadTabDataQuery.Football(
                statMatch = _statMatch,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Football) {
            writer.name("stat_match")
            // The wrappers must match fromJson, obj(true) and nullable() on both sides, so a null
            // statMatch is written as a JSON null.
            StatMatch.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatch)
        }
    }

    object StatMatch : Adapter<GetMatchSquadTabDataQuery.StatMatch> {
        /**
         * Indices 0 to 5 in the read loop follow this order; inserting a name shifts every later
         * branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "matchStatus", "scheduledAtStamp", "home", "away")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.StatMatch {
            var ___typename: String? = null
            var _id: String? = null
            var _matchStatus: MatchStatus? = null
            var _scheduledAtStamp: Int? = null
            var _home: GetMatchSquadTabDataQuery.Home? = null
            var _away: GetMatchSquadTabDataQuery.Away? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // matchStatus is decoded by MatchStatusAdapter into the MatchStatus type; it
                    // is required, so a missing key fails when the model is built below.
                    2 -> _matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                    // home and away are buffered with obj(true) because Home and Away rewind to
                    // feed MatchSquadTeamFragmentAdapter; either side may be null.
                    4 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of this stat_match object so MatchEventsFragmentAdapter can
            // read its own fields, including ones already read above; this depends on the
            // buffering Football set up with obj(true).
            reader.rewind()
            val _matchEvents = MatchEventsFragmentAdapter.fromJson(reader, customScalarAdapters)

            // The required scalars throw through missingField if absent; home and away stay null
            // when absent or null, because their locals start at null.
            return GetMatchSquadTabDataQuery.StatMatch(
                __typename = ___typename ?: missingField(reader, "__typename"),
                id = _id ?: missingField(reader, "id"),
                matchStatus = _matchStatus ?: missingField(reader, "matchStatus"),
                scheduledAtStamp = _scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
                home = _home,
                away = _away,
                matchEvents = _matchEvents,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.StatMatch) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("matchStatus")
            MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
            writer.name("scheduledAtStamp")
            IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
            writer.name("home")
            Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
            // The fragment's fields are written with no name of their own, so they merge into the
            // stat_match object after away and the emitted object stays flat rather than nested.
            MatchEventsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchEvents)
        }
    }

    /**
     * Home side of the match: its own __typename and team, plus MatchSquadTeamFragment read from
     * the same object after a rewind.
     */
    object Home : Adapter<GetMatchSquadTabDataQuery.Home> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Home {
            var ___typename: String? = null
            var _team: GetMatchSquadTabDataQuery.Team? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // team is buffered so that Team can rewind into MatchTeamInfoFragmentAdapter;
                    // it may be null.
                    1 -> _team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding restarts at the first field of the home object, so the fragment can read
            // fields this loop did not store as well as __typename and team again.
            reader.rewind()
            val _matchSquadTeamFragment = MatchSquadTeamFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchSquadTabDataQuery.Home(
                __typename = ___typename ?: missingField(reader, "__typename"),
                team = _team,
                matchSquadTeamFragment = _matchSquadTeamFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("team")
            Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
            // Written after team, so the fragment's fields land in the same home object.
            MatchSquadTeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchSquadTeamFragment)
        }
    }

    /**
     * Team and Team1 have the same shape and logic; Team belongs to Home and Team1 to Away, so
     * each side gets its own Kotlin type.
     */
    object Team : Adapter<GetMatchSquadTabDataQuery.Team> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Team {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same rewind pattern: MatchTeamInfoFragmentAdapter rereads the team object, relying
            // on Home's obj(true) for buffering.
            reader.rewind()
            val _matchTeamInfoFragment = MatchTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchSquadTabDataQuery.Team(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamInfoFragment = _matchTeamInfoFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Team) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
        }
    }

    /**
     * Mirror of Home for the away side, differing only in using Team1 for its team.
     */
    object Away : Adapter<GetMatchSquadTabDataQuery.Away> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "team")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Away {
            var ___typename: String? = null
            var _team: GetMatchSquadTabDataQuery.Team1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _team = Team1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinds the away object for MatchSquadTeamFragmentAdapter, the same fragment Home
            // uses.
            reader.rewind()
            val _matchSquadTeamFragment = MatchSquadTeamFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchSquadTabDataQuery.Away(
                __typename = ___typename ?: missingField(reader, "__typename"),
                team = _team,
                matchSquadTeamFragment = _matchSquadTeamFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Away) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("team")
            Team1.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
            MatchSquadTeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchSquadTeamFragment)
        }
    }

    object Team1 : Adapter<GetMatchSquadTabDataQuery.Team1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Team1 {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Relies on Away buffering this team object through Team1.obj(true).
            reader.rewind()
            val _matchTeamInfoFragment = MatchTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchSquadTabDataQuery.Team1(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamInfoFragment = _matchTeamInfoFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Team1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Appends the team-info fragment's fields after __typename in the same object.
            MatchTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
        }
    }
}
