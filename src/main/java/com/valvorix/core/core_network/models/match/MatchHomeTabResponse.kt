package com.valvorix.core.core_network.models.match

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel

/**
 * The main tab of a match: its state, start in milliseconds, statistics, timeline and the text of
 * its page (null when the match has no page).
 */
data class MatchHomeTabResponse(
    val matchId: String,
    val matchState: MatchState,
    val startTime: Long,
    val statistics: MatchStatisticsModel,
    val events: List<MatchEvent>,
    val content: String?,
)
