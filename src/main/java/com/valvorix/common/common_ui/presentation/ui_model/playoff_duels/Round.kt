package com.valvorix.common.common_ui.presentation.ui_model.playoff_duels

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The switch between playoff rounds: the shown round's title and whether rounds lie before and
 * after it.
 */
data class Round(
    val id: String,
    val title: String,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem(id)
