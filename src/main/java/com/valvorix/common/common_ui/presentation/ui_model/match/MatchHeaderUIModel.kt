package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The title of a group of players in the squad list.
 */
data class MatchHeaderUIModel(
    val id: String,
    val title: String,
) : ScreenItem(id)
