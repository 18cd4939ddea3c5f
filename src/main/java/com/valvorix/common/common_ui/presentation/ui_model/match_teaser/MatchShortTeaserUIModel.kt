/*
 * Carries preformatted strings, icon references and show flags for one short match teaser. It
 * passes the private id to ScreenItem as itemId, while matchId stays a separate public field.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match_teaser

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType

/**
 * As a data class, its equals, hashCode and copy cover all thirty constructor fields, including
 * the private id. Changing any single flag therefore gives an unequal instance.
 */
data class MatchShortTeaserUIModel(
    private val id: String,
    val matchId: String,
    val showDate: Boolean,
    val showPenaltyScore: Boolean,
    val showScore: Boolean,
    val showLiveMinute: Boolean,
    val showStatus: Boolean,
    val showHomeWonDuel: Boolean,
    val showAwayWonDuel: Boolean,
    val showHomeNameSecondPart: Boolean,
    val showAwayNameSecondPart: Boolean,
    val date: String,
    val timeMs: Long,
    val onlyDate: Boolean,
    val startTime: Long,
    val statusText: String,
    val fullHomeTeamName: String,
    val fullAwayTeamName: String,
    val homeTeamName: String,
    val homeTeamNameSecond: String,
    val awayTeamName: String,
    val awayTeamNameSecond: String,
    val homeTeamIcon: String,
    val awayTeamIcon: String,
    val score: String,
    val liveMinute: String,
    val backgroundType: BackgroundType,
    val horizontalMargin: Int,
    val isFavorite: Boolean,
    val isSubscribed: Boolean
) : ScreenItem(
    itemId = id,
)
