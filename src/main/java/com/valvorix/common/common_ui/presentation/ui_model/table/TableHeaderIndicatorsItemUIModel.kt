package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The titles of the value columns of a standings table (games, wins, points...), in column order.
 */
data class TableHeaderIndicatorsItemUIModel(
    val id: String,
    val titles: List<String>,
) : ScreenItem(id)
