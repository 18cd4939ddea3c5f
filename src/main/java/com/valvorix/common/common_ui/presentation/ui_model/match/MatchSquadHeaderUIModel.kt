package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The squad widget header with the pitch/list switch, offered only when a line-up exists.
 */
data class MatchSquadHeaderUIModel(
    val id: String,
    val selectedViewType: MatchSquadViewType,
    val title: String,
    val hasLineUp: Boolean,
) : ScreenItem(id)
