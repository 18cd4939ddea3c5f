/*
 * Pairs a MatchState with optional lineup details; matchId is private, and equality is by
 * reference, since this is not a data class.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

class MatchStateModel(
    private val matchId: String,
    val matchState: MatchState,
    val matchDetails: MatchLineUpData?
)
