/*
 * Handles a failed temporary ban the same way as a permanent one: posts ErrorEffect and leaves
 * State as it is.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ErrorEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.temporaryBanErrorHandler() {
    postSideEffect(ErrorEffect)
}
