/*
 * Holds a player's required id; optional name, number and birth date strings; an optional team
 * with PlayerDetailsFragment details; and an optional list of stat holders, each needing a country
 * name and a flag url.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PlayerFragment(
    val id: String,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val number: String?,
    val dateOfBirth: String?,
    val team: Team?,
    val stats: List<PlayerStatHolder>?,
) : Fragment.Data {
    data class Team(
        val name: String?,
        val details: PlayerDetailsFragment?,
    )

    data class PlayerStatHolder(
        val countryName: String,
        val flag: Flag,
    )

    data class Flag(
        val url: String,
    )
}
