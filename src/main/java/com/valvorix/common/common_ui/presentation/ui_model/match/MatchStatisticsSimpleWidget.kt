package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeTokens

/**
 * One statistic row: both values and the share of each side, which sizes the two bars.
 */
data class MatchStatisticsSimpleWidget(
    val id: String,
    val title: String,
    val awayValue: String,
    val homeValue: String,
    val homeRatio: Float,
    val awayRatio: Float,
    val backgroundMainType: BackgroundMainType,
    val homeBarColor: ThemeTokens,
    val awayBarColor: ThemeTokens,
) : ScreenItem(id)
