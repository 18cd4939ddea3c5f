package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The title row of a standings table: position and team.
 */
data class TableHeaderItemUIModel(
    val id: String,
    val positionTitle: String,
    val teamTitle: String,
) : ScreenItem(id)
