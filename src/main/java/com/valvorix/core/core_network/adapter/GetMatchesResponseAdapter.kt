/*
 * Converts the GetMatchesQuery response to and from its model: Data leads to stat, then to
 * football, which holds an optional list of matches. Each match is read twice, first for
 * __typename and odds, then, after a rewind, by MatchShortTeaserDataFragmentAdapter for the
 * fragment's fields. That second read is why matches are parsed with buffered obj(true) adapters.
 * Each Odd holds a required bookmaker and optional home, draw and away prices.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchesQuery
import com.valvorix.core.core_network.fragment.MatchShortTeaserDataFragmentAdapter

object GetMatchesResponseAdapter {
    object Data : Adapter<GetMatchesQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("stat")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesQuery.Data {
            var _stat: GetMatchesQuery.Stat? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stat = Stat.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchesQuery.Data(
                stat = _stat ?: missingField(reader, "stat"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesQuery.Data) {
            writer.name("stat")
            Stat.obj().toJson(writer, customScalarAdapters, value.stat)
        }
    }

    object Stat : Adapter<GetMatchesQuery.Stat> {
        val RESPONSE_NAMES: List<String> = listOf("football")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesQuery.Stat {
            var _football: GetMatchesQuery.Football? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _football = Football.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchesQuery.Stat(
                football = _football ?: missingField(reader, "football"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesQuery.Stat) {
            writer.name("football")
            Football.obj().toJson(writer, customScalarAdapters, value.football)
        }
    }

    object Football : Adapter<GetMatchesQuery.Football> {
        val RESPONSE_NAMES: List<String> = listOf("matches")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesQuery.Football {
            var _matches: List<GetMatchesQuery.Match>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null or missing matches field gives a null list. Otherwise the elements
                    // are not wrapped in nullable(), and each is buffered so Match.fromJson can
                    // rewind it.
                    0 -> _matches = Match.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetMatchesQuery.Football(
                matches = _matches,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesQuery.Football) {
            writer.name("matches")
            Match.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.matches)
        }
    }

    object Match : Adapter<GetMatchesQuery.Match> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "odds")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesQuery.Match {
            var ___typename: String? = null
            var _odds: List<GetMatchesQuery.Odd>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // odds may be null as a whole. Each odd is read without buffering, since
                    // Odd.fromJson never rewinds.
                    1 -> _odds = Odd.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The reader is at the end of the buffered match object here. Rewinding lets the
            // fragment adapter read all of its fields from the start, including __typename and
            // odds already consumed by the loop.
            reader.rewind()
            val _matchShortTeaserDataFragment = MatchShortTeaserDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return GetMatchesQuery.Match(
                __typename = ___typename ?: missingField(reader, "__typename"),
                odds = _odds,
                matchShortTeaserDataFragment = _matchShortTeaserDataFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesQuery.Match) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("odds")
            Odd.obj().list().nullable().toJson(writer, customScalarAdapters, value.odds)
            // The fragment's fields are written into the same match object after odds, with no
            // field name of their own.
            MatchShortTeaserDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortTeaserDataFragment)
        }
    }

    object Odd : Adapter<GetMatchesQuery.Odd> {
        val RESPONSE_NAMES: List<String> = listOf("bookmaker", "home", "draw", "away")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesQuery.Odd {
            var _bookmaker: String? = null
            var _home: Double? = null
            var _draw: Double? = null
            var _away: Double? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _bookmaker = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Prices are read through NullableDoubleAdapter, so a JSON null is accepted
                    // and kept as null. A price field that never appears also stays null.
                    1 -> _home = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _draw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _away = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only bookmaker is required. An odd without it throws via missingField, while any
            // missing price is allowed.
            return GetMatchesQuery.Odd(
                bookmaker = _bookmaker ?: missingField(reader, "bookmaker"),
                home = _home,
                draw = _draw,
                away = _away,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchesQuery.Odd) {
            writer.name("bookmaker")
            StringAdapter.toJson(writer, customScalarAdapters, value.bookmaker)
            writer.name("home")
            // toJson always writes all three prices, writing null where a price is missing rather
            // than leaving the field out.
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.home)
            writer.name("draw")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.draw)
            writer.name("away")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.away)
        }
    }
}
