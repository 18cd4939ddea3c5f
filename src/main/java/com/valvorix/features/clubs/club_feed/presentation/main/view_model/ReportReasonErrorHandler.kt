/*
 * Posts ReportErrorEffect when a complaint request fails, rather than the generic ErrorEffect that
 * the other error handlers here post.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ReportErrorEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.reportReasonErrorHandler() {
    postSideEffect(ReportErrorEffect)
}
