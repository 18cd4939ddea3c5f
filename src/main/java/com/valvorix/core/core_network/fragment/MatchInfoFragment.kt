/*
 * Holds a required id, optional name parts, an optional team carrying PlayerDetailsFragment
 * details, and an optional list of events whose players need a firstName.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchInfoFragment(
    val id: String,
    val firstName: String?,
    val secondName: String?,
    val lastName: String?,
    val team: Team?,
    val events: List<Event>?,
) : Fragment.Data {
    data class Team(
        val name: String?,
        val details: PlayerDetailsFragment?,
    )

    data class Event(
        val player: Player,
    )

    data class Player(
        val firstName: String,
        val flag: String?,
    )
}
