package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The teams row of the statistics block, with each side's card counts.
 */
data class MatchStatisticsWidgetItem(
    val id: String,
    val awayTeamName: String,
    val awayTeamLogo: String,
    val homeTeamName: String,
    val homeTeamLogo: String,
    val homeRedCardCount: Int,
    val homeYellowCardCount: Int,
    val awayRedCardCount: Int,
    val awayYellowCardCount: Int,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
