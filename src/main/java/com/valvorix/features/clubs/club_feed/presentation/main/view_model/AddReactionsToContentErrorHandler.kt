/*
 * Posts the shared ErrorEffect as a one-off side effect when adding a reaction fails, and leaves
 * State unchanged.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ErrorEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.addReactionsToContentErrorHandler() {
    postSideEffect(ErrorEffect)
}
