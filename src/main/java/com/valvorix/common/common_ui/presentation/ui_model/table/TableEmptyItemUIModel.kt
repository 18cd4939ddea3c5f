package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The empty row that closes a table's card.
 */
data class TableEmptyItemUIModel(
    val id: String,
    val backgroundMainType: BackgroundMainType,
    val borderDrawItemType: BorderDrawItemType,
) : ScreenItem(id)
