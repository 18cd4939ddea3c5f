/*
 * Holds optional names, an optional score value, and a chain from stats to player to name to text
 * in which every level may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerDetailsFragment(
    val firstName: String?,
    val lastName: String?,
    val score: Score?,
    val stats: Stats?,
) : Fragment.Data {
    data class Score(
        val value: Int?,
    )

    data class Stats(
        val player: Player?,
    )

    data class Player(
        val name: Name?,
    )

    data class Name(
        val text: String?,
    )
}
