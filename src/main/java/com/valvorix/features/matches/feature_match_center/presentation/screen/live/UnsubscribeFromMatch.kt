package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reflect a match subscription removal in the state and notify the event mediator
 *
 * @param matchId ID of match subscription to be removed
 */
internal suspend fun unsubscribeFromMatch(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    matchId: String,
) {
    // State is updated before the event is sent, so the screen drops the subscription however long
    // sendEvent suspends.
    intent.reduce {
        viewModel.stateReducer.removeSubscribedMatch(state, matchId)
    }
    // The event carries the match ID so that listeners can tell which match lost its subscription.
    viewModel.eventMediator.sendEvent(
        AnalyticsEvent("unsubscribed_to_match", matchId),
    )
}
