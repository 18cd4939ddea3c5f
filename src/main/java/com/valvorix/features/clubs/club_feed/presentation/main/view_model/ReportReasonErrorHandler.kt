package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ReportErrorEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Report failures use ReportErrorEffect, not the generic ErrorEffect, so the UI can tell them
 * apart; state stays unchanged.
 */
internal suspend fun SimpleSyntax<State, ClubFeedMainSideEffect>.reportReasonErrorHandler() {
    postSideEffect(ReportErrorEffect)
}
