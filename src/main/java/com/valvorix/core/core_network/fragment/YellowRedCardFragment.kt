/*
 * A yellow-red card event with the same optional player, team and minute shape as
 * YellowCardFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class YellowRedCardFragment(
    val player: Player?,
    val team: String?,
    val minute: Int?,
) : Fragment.Data {
    data class Player(
        val __typename: String,
        val player: StatPlayerFragment,
    )
}
