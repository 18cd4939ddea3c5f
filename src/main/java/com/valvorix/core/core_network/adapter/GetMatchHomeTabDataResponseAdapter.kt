/*
 * Converts the JSON response of GetMatchHomeTabDataQuery to and from Kotlin models. The response
 * has a stat.football.match branch with match details, both teams, a statistics list and match
 * events, plus a page.matchPage branch with optional content. Each adapter object handles one JSON
 * object: it collects keys in any order into locals, then builds its model, and missingField stops
 * the parse when a required key never arrived. Match, Home and Away read their own keys, rewind
 * and let a fragment adapter read the same object again, so each of them is wrapped with obj(true)
 * by its parent. toJson walks the same tree and writes keys in one fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.MatchEventsFragmentAdapter
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragmentAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object GetMatchHomeTabDataResponseAdapter {
    object Data : Adapter<GetMatchHomeTabDataQuery.Data> {
        /**
         * Index 0 is "stat" and 1 is "page", and the when branches below depend on this order.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat", "page")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Data {
            var _stat: GetMatchHomeTabDataQuery.Stat? = null
            var _page: GetMatchHomeTabDataQuery.Page? = null

            // The loop exits when selectName returns an index with no branch, meaning no listed
            // key is left in the object; a key repeated in the JSON overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    1 -> _page = Page.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both top-level branches are required, so a response that has only "stat" fails on
            // "page" through missingField.
            return GetMatchHomeTabDataQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
                page = _page ?: missingField(reader, "page"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Data) {
            writer.name("stat")
            // "stat" is always written before "page", whatever order they were read in.
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
            writer.name("page")
            Page.obj().toJson(writer, customScalarAdapters, value.page)
        }
    }

    /**
     * Stat and the other single-key adapters below use the same loop; only Match, Home and Away
     * add a rewind.
     */
    object Stat : Adapter<GetMatchHomeTabDataQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Stat {
            var _football: GetMatchHomeTabDataQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A "stat" object with no "football" key fails here rather than producing an empty
            // Stat.
            return GetMatchHomeTabDataQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchHomeTabDataQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Football {
            var _match: GetMatchHomeTabDataQuery.Match? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the match object because Match.fromJson rewinds over it,
                    // and nullable() returns null for a JSON null without calling Match at all.
                    0 -> _match = Match.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchHomeTabDataQuery.Football(
                match = _match,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Football) {
            writer.name("match")
            Match.obj(true).nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match : Adapter<GetMatchHomeTabDataQuery.Match> {
        /**
         * This list holds only the keys this adapter reads itself; match-event keys are left to
         * MatchEventsFragmentAdapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "matchStatus", "scheduledAtStamp", "home", "away", "statistics")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Match {
            var ___typename: String? = null
            var _id: String? = null
            var _matchStatus: MatchStatus? = null
            var _scheduledAtStamp: Int? = null
            var _home: GetMatchHomeTabDataQuery.Home? = null
            var _away: GetMatchHomeTabDataQuery.Away? = null
            var _statistics: List<GetMatchHomeTabDataQuery.Statistic>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename is read here for the model, and the fragment pass after the
                    // rewind may read it again.
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
                    // home and away are buffered as well, because their adapters also rewind to
                    // read the team fragment.
                    4 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    5 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // statistics is a nullable list of non-null entries: JSON null gives a null
                    // list, an empty array gives an empty list, and each element goes through
                    // Statistic.obj().
                    6 -> _statistics = Statistic.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The reader goes back to the start of the buffered match object so
            // MatchEventsFragmentAdapter can read its keys from the beginning; this relies on the
            // obj(true) wrapper in Football.
            reader.rewind()
            val _matchEvents = MatchEventsFragmentAdapter.fromJson(reader, customScalarAdapters)

            // Example: a match with __typename, id, matchStatus and scheduledAtStamp but no home,
            // away or statistics keys gets null for those three, while a missing id throws even
            // though matchEvents was already parsed.
            return GetMatchHomeTabDataQuery.Match(
                __typename = ___typename ?: missingField(reader, "__typename"),
                id = _id ?: missingField(reader, "id"),
                matchStatus = _matchStatus ?: missingField(reader, "matchStatus"),
                scheduledAtStamp = _scheduledAtStamp ?: missingField(reader, "scheduledAtStamp"),
                home = _home,
                away = _away,
                statistics = _statistics,
                matchEvents = _matchEvents,
            )
        }

        /**
         * Writes all keys in RESPONSE_NAMES order with nulls included, then adds the fragment's
         * fields to the same object, keeping the flat layout that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Match) {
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
            writer.name("statistics")
            // A null statistics list is written as JSON null, not as an empty array.
            Statistic.obj().list().nullable().toJson(writer, customScalarAdapters, value.statistics)
            MatchEventsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchEvents)
        }
    }

    object Home : Adapter<GetMatchHomeTabDataQuery.Home> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Home {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The reader goes back over the object that Match buffered with obj(true), so
            // MatchTeamShortDataFragmentAdapter can parse all of its keys.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is still required from the first pass, and the fragment result is kept
            // next to it.
            return GetMatchHomeTabDataQuery.Home(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }

    object Away : Adapter<GetMatchHomeTabDataQuery.Away> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Away {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Away repeats Home's two-pass read for GetMatchHomeTabDataQuery.Away and relies on
            // the same obj(true) wrapper in Match.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchHomeTabDataQuery.Away(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Away) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }

    /**
     * The list adapter in Match calls Statistic once for each array element.
     */
    object Statistic : Adapter<GetMatchHomeTabDataQuery.Statistic> {
        /**
         * Indices 0, 1 and 2 map to "type", "homeValue" and "awayValue" in the when branches
         * below.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "homeValue", "awayValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Statistic {
            var _type: String? = null
            var _homeValue: Int? = null
            var _awayValue: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // homeValue and awayValue are read as Kotlin Int through IntAdapter and cannot
                    // be null.
                    1 -> _homeValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _awayValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required: an entry such as {"type":"shots","homeValue":5} fails
            // on awayValue, and the whole statistics list fails with it.
            return GetMatchHomeTabDataQuery.Statistic(
                type = _type ?: missingField(reader, "type"),
                homeValue = _homeValue ?: missingField(reader, "homeValue"),
                awayValue = _awayValue ?: missingField(reader, "awayValue"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Statistic) {
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("homeValue")
            IntAdapter.toJson(writer, customScalarAdapters, value.homeValue)
            writer.name("awayValue")
            IntAdapter.toJson(writer, customScalarAdapters, value.awayValue)
        }
    }

    object Page : Adapter<GetMatchHomeTabDataQuery.Page> {
        val RESPONSE_NAMES: List<String> = listOf("matchPage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.Page {
            var _matchPage: GetMatchHomeTabDataQuery.MatchPage? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // matchPage may be null or absent; either way Page.matchPage is null and
                    // parsing goes on.
                    0 -> _matchPage = MatchPage.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchHomeTabDataQuery.Page(
                matchPage = _matchPage,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.Page) {
            writer.name("matchPage")
            MatchPage.obj().nullable().toJson(writer, customScalarAdapters, value.matchPage)
        }
    }

    /**
     * MatchPage is read with plain obj() because it never rewinds.
     */
    object MatchPage : Adapter<GetMatchHomeTabDataQuery.MatchPage> {
        val RESPONSE_NAMES: List<String> = listOf("content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchHomeTabDataQuery.MatchPage {
            var _content: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // content accepts JSON null through NullableStringAdapter, so a matchPage
                    // object can exist with null content.
                    0 -> _content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchHomeTabDataQuery.MatchPage(
                content = _content,
            )
        }

        /**
         * "content" is always written, as JSON null when it is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchHomeTabDataQuery.MatchPage) {
            writer.name("content")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
