package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * One broadcast message; goals are marked, and highlighted messages are drawn bold.
 */
data class MatchBroadcastUIModel(
    val id: String,
    val iconRes: Int,
    val text: String,
    val isGoal: Boolean,
    val isBold: Boolean,
) : ScreenItem(id)
