/*
 * Toggles a match subscription on click, based on whether the current state already lists the
 * match id.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun onSubscribeClick(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    matchId: String,
) {
    // A listed id leads to unsubscribe, and any other id leads to subscribe.
    when (intent.state.subscribedMatchesIds.contains(matchId)) {
        true -> viewModel.callUnsubscribeFromMatch(matchId)
        false -> viewModel.callSubscribeToMatch(matchId)
    }
}
