package com.valvorix.common.common_ui.presentation.ui_model

/**
 * A list's scroll position: the first visible item and how far it is scrolled, in pixels.
 */
data class ScrollPosition(
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0,
)
