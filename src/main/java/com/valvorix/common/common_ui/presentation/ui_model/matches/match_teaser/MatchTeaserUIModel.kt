/*
 * Data for one row of a matches list. Every value arrives as ready text, and the Boolean flags
 * tell the view which parts to show, such as the score, the penalty score, the image, the status
 * and the events.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * A full match teaser row: teams, score and penalties, status or date, and the first bookmaker's
 * odds.
 */
data class MatchTeaserUIModel(
    val id: String,
    val matchId: String,
    val matchStatusType: StatusType,
    val isShowScore: Boolean,
    val isShowPenaltyScore: Boolean,
    val isUpcomingOrLive: Boolean,
    val isImageVisible: Boolean,
    val hasMatchStatus: Boolean,
    val hasMatchEvents: Boolean,
    val isFavorite: Boolean,
    val dateFormatted: String,
    val matchStatus: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamIcon: String,
    val awayTeamIcon: String,
    val homeTeamScore: String,
    val awayTeamScore: String,
    val homeTeamPenaltyScore: String,
    val awayTeamPenaltyScore: String,
    val bookmaker: String,
    val homeOdd: String,
    val awayOdd: String,
    val drawOdd: String,
    val backgroundMainType: BackgroundMainType,
    val timeMs: Long,
) : ScreenItem(id) {

    /**
     * The match state as a value; it is separate from matchStatus, which holds the text shown, and
     * from hasMatchStatus, which says whether that text appears.
     */
    enum class StatusType {
        FUTURE,
        LIVE,
        FINISHED,
        POSTPONED,
        CANCELED,
        ABANDONED,
    }
}
