/*
 * Holds a team with its id, name, type and logo, an optional country, a required list of current
 * tournaments and an optional rank.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A team with its country, the tournaments it plays now (its main one first) and its rank in
 * that main tournament.
 */
data class TeamInformationWidgetFragment(
    val id: String,
    val name: String,
    val logo: String?,
    val type: String,
    val country: Country?,
    val currentTournaments: List<CurrentTournament>,
    val rank: Int?,
) : Fragment.Data {
    data class Country(
        val id: String,
        val name: String,
        val flag: String?,
    )

    data class CurrentTournament(
        val id: String,
        val name: String,
        val logo: String?,
    )
}
