package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The head-to-head summary: both teams, the number of meetings, draws and wins.
 */
data class MeetingsHistoryItem(
    val id: String,
    val homeTeamName: String,
    val homeTeamIconUrl: String,
    val awayTeamName: String,
    val awayTeamIconUrl: String,
    val totalMatches: String,
    val homeWinsValue: String,
    val drawsValue: String,
    val awayWinsValue: String,
    val type: BackgroundMainType,
) : ScreenItem(id)
