/*
 * Holds a match's optional home and away sides, each wrapping a nullable TeamFragment2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamsFragment(
    val home: Home?,
    val away: Away?,
) : Fragment.Data {
    data class Home(
        val team: TeamFragment2?,
    )

    data class Away(
        val team: TeamFragment2?,
    )
}
