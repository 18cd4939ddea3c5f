package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcast

/**
 * The broadcast of one match: its state and the messages grouped by period, oldest first.
 */
data class MatchBroadcastDetails(
    val stage: MatchState,
    val broadcasts: Map<String, List<MatchBroadcast>>,
)
