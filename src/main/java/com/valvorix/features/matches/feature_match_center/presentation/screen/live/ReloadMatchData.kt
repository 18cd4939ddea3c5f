/*
 * Applies a match-center response by first passing on its live-match count and then reducing the
 * state with the full response.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun reloadMatchData(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    data: MatchCenterResponse,
) {
    // A null liveMatchesCount is reported as 0. The count goes out before the state reduction
    // runs.
    viewModel.callUpdateLiveMatchesCount(data.liveMatchesCount ?: 0)

    intent.reduce(
        MatchDataReduceLambda(
            viewModel,
            data,
        ),
    )
}
