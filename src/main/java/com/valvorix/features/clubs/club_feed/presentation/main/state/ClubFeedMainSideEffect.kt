/*
 * One-off events that the club feed screen shows as toasts: a feed error, a report error or a
 * report's complaint status.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.state

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed class ClubFeedMainSideEffect {
    data object ErrorEffect : ClubFeedMainSideEffect()

    data object ReportErrorEffect : ClubFeedMainSideEffect()

    data class ReportStatusEffect(val status: ComplaintStatus) : ClubFeedMainSideEffect()
}
