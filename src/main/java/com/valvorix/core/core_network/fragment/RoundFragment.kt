/*
 * Models a round with a required id and name, optional standings whose total list holds table
 * lines, and optional matches, each pairing a type name with match details.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A tournament round: its total standings and its matches.
 */
data class RoundFragment(
    val id: String,
    val name: String,
    val teamStanding: TeamStanding?,
    val roundMatches: List<RoundMatch>?,
) : Fragment.Data {
    data class TeamStanding(
        val total: List<Total>,
    )

    data class Total(
        val __typename: String,
        val tableLineFragment: TableLineFragment,
    )

    data class RoundMatch(
        val __typename: String,
        val matchDetailsFragment: MatchDetailsFragment,
    )
}
