package com.valvorix.common.common_models.domain.match

/**
 * Filters of a tournament's matches: its seasons, oldest first.
 */
data class TournamentFilterData(
    val seasons: List<TournamentSeasonInfo>,
)
