/*
 * Mappers use BOTTOM_ROUNDED for a card's last item and FLAT for its middle rows.
 */
package com.valvorix.common.common_ui.presentation.ui_model

/**
 * Which corners of a block's background are rounded: all, the top pair, the bottom pair, or none.
 */
enum class BackgroundMainType {
    ROUNDED,
    TOP_ROUNDED,
    BOTTOM_ROUNDED,
    FLAT,
}
