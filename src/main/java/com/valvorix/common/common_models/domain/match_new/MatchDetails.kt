package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

/**
 * Match header data. startTime is in milliseconds; isSubscribed tells that the user gets
 * notifications about the match.
 */
data class MatchDetails(
    val id: String,
    val state: MatchState,
    val startTime: Long,
    val tournamentName: String,
    val homeTeam: Team,
    val awayTeam: Team,
    val isSubscribed: Boolean,
) {
    /**
     * score is null before the match starts.
     */
    data class Team(
        val id: String,
        val name: String,
        val logo: String,
        val score: Int?,
    )
}
