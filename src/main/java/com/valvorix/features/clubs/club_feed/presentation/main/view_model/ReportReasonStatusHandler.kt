/*
 * Passes a complaint's ComplaintStatus to subscribers by wrapping it in ReportStatusEffect and
 * posting that as a side effect.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect.ReportStatusEffect
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<State, ClubFeedMainSideEffect>.reportReasonStatusHandler(status: ComplaintStatus) {
    // State is not reduced, so the status reaches subscribers only through this effect.
    postSideEffect(ReportStatusEffect(status))
}
