package com.valvorix.core.core_network.models

/**
 * Matches of a tournament, optionally only those of one season and team.
 */
data class TournamentMatchesFilter(
    val tournamentId: String,
    val seasonId: String? = null,
    val teamId: String? = null,
)
