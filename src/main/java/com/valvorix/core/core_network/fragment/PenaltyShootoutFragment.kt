/*
 * Holds one shootout kick: an optional player, status, team string and order, where the player
 * carries its __typename plus the StatPlayerFragment fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatPenaltyShootoutStatus

data class PenaltyShootoutFragment(
    val player: Player?,
    val status: StatPenaltyShootoutStatus?,
    val team: String?,
    val order: Int?,
) : Fragment.Data {
    data class Player(
        val __typename: String,
        val player: StatPlayerFragment,
    )
}
