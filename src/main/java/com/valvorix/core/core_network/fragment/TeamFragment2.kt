/*
 * Holds a match's home and away team names and short names, with every level nullable so any
 * missing part reads as null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamFragment2(
    val match: Match?,
) : Fragment.Data {
    data class Match(
        val teams: Teams?,
    )

    data class Teams(
        val home: Home?,
        val away: Away?,
    )

    data class Home(
        val name: String?,
        val shortName: String?,
    )

    data class Away(
        val name: String?,
        val shortName: String?,
    )
}
