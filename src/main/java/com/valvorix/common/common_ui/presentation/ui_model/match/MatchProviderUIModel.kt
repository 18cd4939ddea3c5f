package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The footer naming the data provider; it closes the squad block.
 */
data class MatchProviderUIModel(
    val backgroundMainType: BackgroundMainType,
    val id: String,
    val title: String,
) : ScreenItem(id)
