/*
 * Converts a day's match-center JSON into MatchCenterFragment and back. The root adapter reads
 * liveMatchesCount and the required sortedTournaments list, and SortedTournament reads each
 * tournament with its matches. Tournament and Match each read __typename, rewind, and let a shared
 * fragment adapter read the same object again. That rewind relies on SortedTournament wrapping
 * both with obj(true), which buffers each object first, so the flag and the rewind calls must
 * change together. Writing mirrors reading, with __typename first and the fragment's output after
 * it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MatchCenterFragmentAdapter : Adapter<MatchCenterFragment> {
    /**
     * Index 0 is liveMatchesCount and 1 is sortedTournaments, and the when branches below depend
     * on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("liveMatchesCount", "sortedTournaments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFragment {
        var _liveMatchesCount: Int? = null
        var _sortedTournaments: List<MatchCenterFragment.SortedTournament>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The count is optional, so an absent key and a JSON null both give null rather
                // than 0.
                0 -> _liveMatchesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _sortedTournaments = SortedTournament.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // sortedTournaments is required but may be empty: [] gives an empty list, while an object
        // with no such key throws in missingField.
        return MatchCenterFragment(
            liveMatchesCount = _liveMatchesCount,
            sortedTournaments = _sortedTournaments ?: missingField(reader, "sortedTournaments"),
        )
    }

    /**
     * The count is written as an explicit null when missing, and the tournaments follow in list
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterFragment) {
        writer.name("liveMatchesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.liveMatchesCount)
        writer.name("sortedTournaments")
        SortedTournament.obj().list().toJson(writer, customScalarAdapters, value.sortedTournaments)
    }

    /**
     * Reads one tournament group, where both the tournament and its matches list are required.
     */
    object SortedTournament : Adapter<MatchCenterFragment.SortedTournament> {
        val RESPONSE_NAMES: List<String> = listOf("tournament", "matches")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFragment.SortedTournament {
            var _tournament: MatchCenterFragment.Tournament? = null
            var _matches: List<MatchCenterFragment.Match>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the tournament object before Tournament.fromJson runs, so
                    // the reader that method sees can be rewound and read twice.
                    0 -> _tournament = Tournament.obj(true).fromJson(reader, customScalarAdapters)
                    // Each match element is buffered the same way, one element at a time, as the
                    // list is read.
                    1 -> _matches = Match.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A group missing either key fails the whole parse through missingField.
            return MatchCenterFragment.SortedTournament(
                tournament = _tournament ?: missingField(reader, "tournament"),
                matches = _matches ?: missingField(reader, "matches"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterFragment.SortedTournament) {
            writer.name("tournament")
            // obj(true) opens the object that Tournament.toJson then fills.
            Tournament.obj(true).toJson(writer, customScalarAdapters, value.tournament)
            writer.name("matches")
            Match.obj(true).list().toJson(writer, customScalarAdapters, value.matches)
        }
    }

    /**
     * Reads a tournament in two passes over the same buffered object: first the __typename string,
     * then whatever the fragment adapter reads.
     */
    object Tournament : Adapter<MatchCenterFragment.Tournament> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFragment.Tournament {
            var ___typename: String? = null

            // This first pass looks only for __typename, and every other key is left for the
            // second pass.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns the reader to the start of this object, so MatchTournamentFragmentAdapter
            // sees every key again, __typename included. Without it, the second pass would begin
            // past the fields the first pass consumed.
            reader.rewind()
            val _matchTournamentFragment = MatchTournamentFragmentAdapter.fromJson(reader, customScalarAdapters)

            // The missingField check runs after the fragment pass, so an error thrown by the
            // fragment adapter surfaces before a missing __typename is reported.
            return MatchCenterFragment.Tournament(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchTournamentFragment = _matchTournamentFragment,
            )
        }

        /**
         * Writes __typename first, then passes the same writer to MatchTournamentFragmentAdapter
         * inside the object obj(true) opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterFragment.Tournament) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchTournamentFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTournamentFragment)
        }
    }

    /**
     * Uses the same two-pass read as Tournament, for one match and its
     * MatchShortTeaserDataFragment.
     */
    object Match : Adapter<MatchCenterFragment.Match> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchCenterFragment.Match {
            var ___typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // As in Tournament, this rewind depends on the obj(true) buffering that
            // SortedTournament applies to each match.
            reader.rewind()
            val _matchShortTeaserDataFragment = MatchShortTeaserDataFragmentAdapter.fromJson(reader, customScalarAdapters)

            return MatchCenterFragment.Match(
                __typename = ___typename ?: missingField(reader, "__typename"),
                matchShortTeaserDataFragment = _matchShortTeaserDataFragment,
            )
        }

        /**
         * Uses the same order as Tournament.toJson: __typename, then the fragment's output through
         * the same writer.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchCenterFragment.Match) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MatchShortTeaserDataFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortTeaserDataFragment)
        }
    }
}
