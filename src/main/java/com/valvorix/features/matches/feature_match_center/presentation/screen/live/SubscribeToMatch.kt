package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reflect a match subscription in the state and notify the event mediator
 *
 * @param matchId ID of match to be subscribed
 */
internal suspend fun subscribeToMatch(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    matchId: String,
) {
    // State is updated before the event is sent, so the screen shows the subscription however long
    // sendEvent suspends.
    intent.reduce {
        viewModel.stateReducer.addSubscribedMatch(state, matchId)
    }
    // The event carries the match ID so that listeners can tell which match was subscribed.
    viewModel.eventMediator.sendEvent(
        AnalyticsEvent("subscribed_to_match", matchId),
    )
}
