/*
 * Holds one day's matches as read by MatchCenterFragmentAdapter: tournaments in server order, each
 * carrying its __typename and fragment data with its matches. liveMatchesCount may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Matches of one day grouped by tournament, in the order the server sorts them.
 */
data class MatchCenterFragment(
    val liveMatchesCount: Int?,
    val sortedTournaments: List<SortedTournament>,
) : Fragment.Data {
    data class SortedTournament(
        val tournament: Tournament,
        val matches: List<Match>,
    )

    data class Tournament(
        val __typename: String,
        val matchTournamentFragment: MatchTournamentFragment,
    )

    data class Match(
        val __typename: String,
        val matchShortTeaserDataFragment: MatchShortTeaserDataFragment,
    )
}
