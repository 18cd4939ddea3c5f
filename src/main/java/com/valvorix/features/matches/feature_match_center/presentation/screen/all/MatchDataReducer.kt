/*
 * Wraps a MatchCenterResponse as a reducer function for Orbit's reduce: the response is captured
 * when the object is built, and stateReducer.withMatchData merges it into whatever state the
 * context holds when the reducer runs.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class MatchDataReducer(
    private val model: AllMatchesViewModel,
    private val data: MatchCenterResponse,
) :
        (SimpleContext<AllMatchesScreenState>) -> AllMatchesScreenState {
    override fun invoke(context: SimpleContext<AllMatchesScreenState>): AllMatchesScreenState =
        context.reduceMatchData()

    private fun SimpleContext<AllMatchesScreenState>.reduceMatchData(): AllMatchesScreenState =
        model.stateReducer.withMatchData(state, data)
}
