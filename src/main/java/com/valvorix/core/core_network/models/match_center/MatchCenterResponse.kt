package com.valvorix.core.core_network.models.match_center

/**
 * One day of the match centre; liveMatchesCount is the server's count of matches live now.
 */
data class MatchCenterResponse(
    val liveMatchesCount: Int?,
    val tournaments: List<MatchCenterTournament>,
)
