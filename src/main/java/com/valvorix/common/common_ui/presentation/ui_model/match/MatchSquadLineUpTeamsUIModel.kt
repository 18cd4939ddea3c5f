package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The switch between the two teams above the line-up list.
 */
data class MatchSquadLineUpTeamsUIModel(
    val id: String,
    val homeTeamName: String,
    val homeTeamIcon: String,
    val homeTeamId: String,
    val awayTeamName: String,
    val awayTeamIcon: String,
    val awayTeamId: String,
    val selectedTeamId: String?,
) : ScreenItem(id)
