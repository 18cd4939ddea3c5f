package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * One odds row; the ad fields are empty and hasAd is false when no bookmaker ad goes with it.
 */
data class MatchBettingOddsModel(
    val id: String,
    val oddsSecond: String,
    val matchId: String,
    val oddsFirst: String,
    val adOdds: String,
    val adLogo: String,
    val adBackgroundColor: Int?,
    val adTextColor: Int?,
    val hasAd: Boolean,
    val backgroundMainType: BackgroundMainType,
    val adUrl: String,
    val showDivider: Boolean,
) : ScreenItem(id)
