/*
 * Models a substitution: optional outgoing and incoming players, each a type name plus a player
 * fragment, with an optional team string and minute.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class SubstitutionFragment(
    val outPlayer: OutPlayer?,
    val inPlayer: InPlayer?,
    val team: String?,
    val minute: Int?,
) : Fragment.Data {
    data class OutPlayer(
        val __typename: String,
        val player: StatPlayerFragment,
    )

    data class InPlayer(
        val __typename: String,
        val player: StatPlayerFragment,
    )
}
