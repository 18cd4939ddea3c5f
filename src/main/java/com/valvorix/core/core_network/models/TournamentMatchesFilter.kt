package com.valvorix.core.core_network.models

/**
 * Matches of a tournament, optionally only those of one season, team, round and stage.
 */
data class TournamentMatchesFilter(
    val tournamentId: String,
    val seasonId: String? = null,
    val teamId: String? = null,
    val roundId: String? = null,
    val stageId: String? = null,
)
