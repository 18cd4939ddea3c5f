/*
 * Holds one side's short match data: an optional team with id, name and logo, plus nullable score
 * and penaltyScore.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamShortDataFragment(
    val team: Team?,
    val score: Int?,
    val penaltyScore: Int?,
) : Fragment.Data {
    data class Team(
        val id: String,
        val name: String,
        val logo: Logo?,
    )

    data class Logo(
        val main: String?,
    )
}
