/*
 * A plain data model of a team. Country and Tournament are nested so that each linked tag carries
 * its own id, name and image.
 */
package com.valvorix.common.common_models.domain.team

import com.valvorix.common.common_models.domain.TeamType

/**
 * A team with the tags it belongs to: its country, its main tournament and its rank there.
 * Missing parts are null.
 */
data class Team(
    val id: String,
    val name: String,
    val logo: String,
    val type: TeamType,
    val country: Country?,
    val tournament: Tournament?,
    val rank: Int?,
) {
    data class Country(
        val id: String,
        val name: String,
        val flag: String,
    )

    /**
     * The tournament's logo is stored as a string, in the same way as the team's own logo.
     */
    data class Tournament(
        val id: String,
        val name: String,
        val logo: String,
    )
}
