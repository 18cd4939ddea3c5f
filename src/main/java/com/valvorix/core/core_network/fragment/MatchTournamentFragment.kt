/*
 * Holds a tournament's required id and name, plus optional tag and logo objects.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTournamentFragment(
    val id: String,
    val name: String,
    val tag: Tag?,
    val logo: Logo?,
) : Fragment.Data {
    data class Tag(
        val id: String,
    )

    data class Logo(
        val main: String?,
    )
}
