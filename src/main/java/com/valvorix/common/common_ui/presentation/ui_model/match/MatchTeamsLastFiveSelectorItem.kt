package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The team switch of the last-five block, with the selected team's tournament details.
 */
data class MatchTeamsLastFiveSelectorItem(
    val id: String,
    val teamName: String,
    val logo: String,
    val leagueId: String,
    val subtitle: String,
    val tag: String,
    val title: String,
    val selectedTeamId: String,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
