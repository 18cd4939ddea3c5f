/*
 * Reads and writes the response of GetMatchStatisticsByIdQuery along stat → football → match,
 * where match holds its id, the home and away sides and a list of statistics. Each level's adapter
 * fills nullable locals in a selectName loop and then builds its model, throwing through
 * missingField for required keys. Home and Away carry only __typename directly and take the rest
 * of their data from MatchTeamShortDataFragmentAdapter after a rewind, which is why Match reaches
 * them through obj(true). Writing follows the same path, with the fragment adding its fields into
 * the same side object.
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
import com.valvorix.core.core_network.GetMatchStatisticsByIdQuery
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragmentAdapter

object GetMatchStatisticsByIdResponseAdapter {
    object Data : Adapter<GetMatchStatisticsByIdQuery.Data> {
        /**
         * Only stat is read at this level; selectName returns 0 for it, and the loop ends on any
         * other result.
         */
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Data {
            var _stat: GetMatchStatisticsByIdQuery.Stat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A Data always has a stat: an absent key throws instead of giving a partial model.
            return GetMatchStatisticsByIdQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetMatchStatisticsByIdQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Stat {
            var _football: GetMatchStatisticsByIdQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Stat and Football use plain obj() since neither rewinds; buffering starts
                    // only at the home and away objects.
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchStatisticsByIdQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchStatisticsByIdQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("match")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Football {
            var _match: GetMatchStatisticsByIdQuery.Match? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // match may be JSON null, giving Football(match = null); toJson uses the same
                    // nullable wrapper and writes the null back.
                    0 -> _match = Match.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchStatisticsByIdQuery.Football(
                match = _match,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Football) {
            writer.name("match")
            Match.obj().nullable().toJson(writer, customScalarAdapters, value.match)
        }
    }

    object Match : Adapter<GetMatchStatisticsByIdQuery.Match> {
        /**
         * This order fixes the branch indices: 0 id, 1 home, 2 away, 3 statistics.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "home", "away", "statistics")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Match {
            var _id: String? = null
            var _home: GetMatchStatisticsByIdQuery.Home? = null
            var _away: GetMatchStatisticsByIdQuery.Away? = null
            var _statistics: List<GetMatchStatisticsByIdQuery.Statistic>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Home and Away call rewind, which needs the side object buffered by obj(true)
                    // before their fromJson starts.
                    1 -> _home = Home.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _away = Away.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // statistics is a nullable JSON array of objects: list() reads each element
                    // with Statistic through obj(), a JSON null gives null, and [] gives an empty
                    // list.
                    3 -> _statistics = Statistic.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id is required here; home, away and statistics stay null when absent, because
            // their locals start at null and are passed through unchecked.
            return GetMatchStatisticsByIdQuery.Match(
                id = _id ?: missingField(reader, "id"),
                home = _home,
                away = _away,
                statistics = _statistics,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Match) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("home")
            Home.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
            writer.name("away")
            Away.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
            writer.name("statistics")
            // The wrapper order list().nullable() matches fromJson, so the array round-trips,
            // including a null array.
            Statistic.obj().list().nullable().toJson(writer, customScalarAdapters, value.statistics)
        }
    }

    /**
     * Home side: its own __typename plus a MatchTeamShortDataFragment built from the same object.
     */
    object Home : Adapter<GetMatchStatisticsByIdQuery.Home> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Home {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The rewind restarts at the first field of this home object, so the fragment adapter
            // can read fields the loop above did not store, as well as __typename again.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchStatisticsByIdQuery.Home(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Home) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name precedes the fragment, so its fields merge into this home object right after
            // __typename.
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }

    /**
     * Same shape as Home for the away side, kept as a separate type for the Away model.
     */
    object Away : Adapter<GetMatchStatisticsByIdQuery.Away> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Away {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Depends on Match reading away through obj(true); the fragment then reads from the
            // start of the away object.
            reader.rewind()
            val _matchTeamShortDataFragment = MatchTeamShortDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchStatisticsByIdQuery.Away(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTeamShortDataFragment = _matchTeamShortDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Away) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTeamShortDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamShortDataFragment)
        }
    }

    /**
     * One statistic row: a type name with integer values for home and away, and all three keys are
     * required.
     */
    object Statistic : Adapter<GetMatchStatisticsByIdQuery.Statistic> {
        val RESPONSE_NAMES: List<String> = listOf("type", "homeValue", "awayValue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsByIdQuery.Statistic {
            var _type: String? = null
            var _homeValue: Int? = null
            var _awayValue: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // homeValue and awayValue are Ints read by IntAdapter; a missing key is an
                    // error, and there is no default of zero.
                    1 -> _homeValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _awayValue = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, {"type": "x", "homeValue": 3} throws at awayValue because that local is
            // still null; all three keys must be present for a Statistic.
            return GetMatchStatisticsByIdQuery.Statistic(
                type = _type ?: missingField(reader, "type"),
                homeValue = _homeValue ?: missingField(reader, "homeValue"),
                awayValue = _awayValue ?: missingField(reader, "awayValue"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsByIdQuery.Statistic) {
            // Written in RESPONSE_NAMES order, which fromJson also accepts but does not require.
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("homeValue")
            IntAdapter.toJson(writer, customScalarAdapters, value.homeValue)
            writer.name("awayValue")
            IntAdapter.toJson(writer, customScalarAdapters, value.awayValue)
        }
    }
}
