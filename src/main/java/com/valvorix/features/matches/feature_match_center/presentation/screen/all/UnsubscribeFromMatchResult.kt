/*
 * Runs unsubscribeFromMatchReducer inside Orbit's reduce to replace the all-matches screen state,
 * then sends an analytics event with the match id through the view model's event mediator.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun <SE : Any> SimpleSyntax<AllMatchesScreenState, SE>.unsubscribeFromMatchResult(
    viewModel: AllMatchesViewModel,
    matchId: String,
    isSuccess: Boolean,
) {
    reduce { unsubscribeFromMatchReducer(viewModel, matchId) }

    // The event is sent only after reduce returns, so it follows the state change.
    viewModel.eventMediator.send(
        AnalyticsEvent("unsubscribed_to_match", matchId),
    )
}
