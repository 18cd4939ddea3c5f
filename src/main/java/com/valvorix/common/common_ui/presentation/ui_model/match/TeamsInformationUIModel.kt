package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The team switch of the teams information widget.
 */
data class TeamsInformationUIModel(
    val id: String,
    val team1Name: String,
    val team1Id: String,
    val team1Logo: String,
    val team2Id: String,
    val team2Name: String,
    val team2Logo: String,
    val selectedTeamId: String,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
