/*
 * Models a standings line with eight required counts, a required team with an id and name, and an
 * optional picture whose main string may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One line of a standings table.
 */
data class TableLineFragment(
    val rank: Int,
    val played: Int,
    val win: Int,
    val draw: Int,
    val loss: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    val team: Team,
) : Fragment.Data {
    data class Team(
        val id: String,
        val name: String,
        val picture: Picture?,
    )

    data class Picture(
        val main: String?,
    )
}
