package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The title row that opens a widget block; its id follows from the title.
 */
data class BlockTitleUIModel(
    val title: String,
    val backgroundMainType: BackgroundMainType,
) : ScreenItem("block_title_item_id $title")
