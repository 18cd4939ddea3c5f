package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * A gap inside a widget block, drawn with the block background; itemHeight is in dp.
 */
data class MatchSpaceUIModel(
    val backgroundMainType: BackgroundMainType,
    val id: String,
    val itemHeight: Int,
) : ScreenItem(id)
