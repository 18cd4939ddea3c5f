/*
 * Header of the penalty shootout block, naming both teams with their logos.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

data class PenaltyShootoutHeaderModel(
    val id: String,
    val homeTeamName: String,
    val homeTeamLogo: String,
    val awayTeamName: String,
    val awayTeamLogo: String,
) : ScreenItem(id)
