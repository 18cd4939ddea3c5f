package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * The items a match screen part draws, in order.
 */
data class MatchRenderItems(
    val items: List<Any> = emptyList(),
)
