/*
 * Handles a failed permanent ban by posting the generic ErrorEffect to subscribers, with no change
 * to the feed state.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ErrorEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.permanentBanErrorHandler() {
    postSideEffect(ErrorEffect)
}
