/*
 * Wraps a matches response for LoadDataMatchesAction's reduce block. The state reducer's
 * reduceMatchData receives the current state and this response, and its result becomes the next
 * state.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

internal class ReduceMatchDataLambda(
    private val model: AllMatchesViewModel,
    private val response: MatchCenterResponse,
) {
    fun reduce(state: AllMatchesScreenState) = model.stateReducer.reduceMatchData(state, response)
}
