/*
 * A function object for Orbit's reduce that folds a match-center response into the screen state
 * using the view model's state reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class MatchDataReduceLambda(
    private val viewModel: LiveMatchesViewModel,
    private val data: MatchCenterResponse,
) : (SimpleContext<LiveMatchesScreenState>) -> LiveMatchesScreenState {
    /**
     * The response is passed whole, so the reducer decides which fields are used.
     */
    override fun invoke(scope: SimpleContext<LiveMatchesScreenState>): LiveMatchesScreenState =
        viewModel.stateReducer.reduceMatchData(
            scope.state,
            data,
        )
}
