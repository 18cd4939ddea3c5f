/*
 * Toggles the subscription for one match id, calling unsubscribe or subscribe on the view model
 * depending on whether the id is in the state's subscribed ids.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnSubscribeClickAction(
    private val matchId: String,
    private val model: AllMatchesViewModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>) {
        // Only the id is needed here, while the favorite toggle passes the whole teaser model.
        if (intent.state.subscribedMatchesIds.contains(matchId)) {
            model.callUnsubscribeFromMatch(matchId)
        } else {
            model.callSubscribeToMatch(matchId)
        }
    }
}
