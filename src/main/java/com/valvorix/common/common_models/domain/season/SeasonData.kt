package com.valvorix.common.common_models.domain.season

/**
 * Seasons of a team, each with the tournaments it played, in display order. season and tournament
 * are the ones to open first, null when the server names none.
 */
data class SeasonData(
    val seasonsAndTournaments: Map<String, List<SeasonTournament>>,
    val season: String?,
    val tournament: SeasonTournament?,
)
