package com.valvorix.common.common_ui.presentation.listeners

/**
 * A screen that handles the system back press itself.
 */
interface BackPressHandler {
    /** True when the press was handled here. */
    fun onBackPressed(): Boolean
}
