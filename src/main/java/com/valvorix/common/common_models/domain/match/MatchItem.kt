package com.valvorix.common.common_models.domain.match

import com.valvorix.common.common_models.domain.tags.TournamentCompetitionFormat

/**
 * A match of a tournament stage; info is the status text from the server.
 */
data class MatchItem(
    val id: String,
    val status: MatchState,
    val info: String,
    val format: TournamentCompetitionFormat,
)
