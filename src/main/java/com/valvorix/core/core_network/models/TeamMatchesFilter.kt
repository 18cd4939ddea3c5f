package com.valvorix.core.core_network.models

/**
 * Matches of a team, optionally only those of one tournament and season.
 */
data class TeamMatchesFilter(
    val teamId: String,
    val tournamentId: String? = null,
    val seasonId: String? = null,
)
