/*
 * Turns a round object into RoundFragment and back. RoundFragmentAdapter reads id and name as
 * required strings and delegates teamStanding and roundMatches to the nested adapters.
 * TeamStanding in turn reads a required total array through Total. Total and RoundMatch each read
 * __typename, rewind the buffered object, and pass it whole to TableLineFragmentAdapter or
 * MatchDetailsFragmentAdapter, so their callers must wrap them with obj(true). Fields may arrive
 * in any order, and a repeated field keeps its last value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RoundFragmentAdapter : Adapter<RoundFragment> {
    /**
     * Indices here are the branch numbers below: 0 is id and 3 is roundMatches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "teamStanding", "roundMatches")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoundFragment {
        var _id: String? = null
        var _name: String? = null
        var _teamStanding: RoundFragment.TeamStanding? = null
        var _roundMatches: List<RoundFragment.RoundMatch>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                // teamStanding may be null or missing. The standing object itself is read
                // unbuffered because TeamStanding never rewinds.
                2 -> _teamStanding = TeamStanding.obj().nullable().fromJson(reader, customScalarAdapters)
                // Each match element is buffered separately, since RoundMatch rewinds within the
                // element it is reading.
                3 -> _roundMatches = RoundMatch.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and name must both have been present; for {"name": "Final"} alone, missingField
        // throws for id before the round is built.
        return RoundFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            teamStanding = _teamStanding,
            roundMatches = _roundMatches,
        )
    }

    /**
     * Output field order is fixed, unlike the order accepted on input, and the caller opens and
     * closes the round object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoundFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("teamStanding")
        TeamStanding.obj().nullable().toJson(writer, customScalarAdapters, value.teamStanding)
        writer.name("roundMatches")
        // Writes null when roundMatches is null; otherwise writes an array with one object per
        // match.
        RoundMatch.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.roundMatches)
    }

    object TeamStanding : Adapter<RoundFragment.TeamStanding> {
        val RESPONSE_NAMES: List<String> = listOf("total")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoundFragment.TeamStanding {
            var _total: List<RoundFragment.Total>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike teamStanding, total is not wrapped in nullable, and its absence makes
                    // missingField throw below.
                    0 -> _total = Total.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RoundFragment.TeamStanding(
                total = _total ?: missingField(reader, "total"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoundFragment.TeamStanding) {
            writer.name("total")
            Total.obj(true).list().toJson(writer, customScalarAdapters, value.total)
        }
    }

    object Total : Adapter<RoundFragment.Total> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoundFragment.Total {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of the table line object so TableLineFragmentAdapter sees all
            // of its fields, including those before or after __typename.
            reader.rewind()
            val _tableLineFragment = TableLineFragmentAdapter.fromJson(reader, customScalarAdapters)

            return RoundFragment.Total(
                __typename = ___typename ?: missingField(reader, "__typename"),
                tableLineFragment = _tableLineFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoundFragment.Total) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The table line fields follow __typename inside the same object rather than under
            // their own name.
            TableLineFragmentAdapter.toJson(writer, customScalarAdapters, value.tableLineFragment)
        }
    }

    object RoundMatch : Adapter<RoundFragment.RoundMatch> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoundFragment.RoundMatch {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same rewind as in Total, here feeding the whole match object to
            // MatchDetailsFragmentAdapter.
            reader.rewind()
            val _matchDetailsFragment = MatchDetailsFragmentAdapter.fromJson(reader, customScalarAdapters)

            // __typename is checked only after the match fragment has been read.
            return RoundFragment.RoundMatch(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchDetailsFragment = _matchDetailsFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoundFragment.RoundMatch) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchDetailsFragmentAdapter.toJson(writer, customScalarAdapters, value.matchDetailsFragment)
        }
    }
}
