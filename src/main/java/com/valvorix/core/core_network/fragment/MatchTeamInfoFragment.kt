/*
 * Data holder for a match team's id, name, logo URL and an optional nameHolder with nested
 * PlayerDetailsFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamInfoFragment(
    val id: String,
    val name: String,
    val logo: Logo,
    val nameHolder: NameHolder?,
) : Fragment.Data {
    data class Logo(
        val url: String,
    )

    data class NameHolder(
        val id: String,
        val details: PlayerDetailsFragment?,
    )
}
