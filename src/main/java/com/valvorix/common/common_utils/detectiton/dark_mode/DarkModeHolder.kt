/*
 * Reads and writes DarkModeChecker's single process-wide flag, so every holder sees the same value
 * and a change made through one is seen by all.
 */
package com.valvorix.common.common_utils.detectiton.dark_mode

import com.valvorix.common.common_utils.ui.dark_mode.DarkModeChecker

/**
 * Reads and changes the app's dark theme setting.
 */
class DarkModeHolder : DarkModeDetector {

    override fun isDarkMode(): Boolean = DarkModeChecker.isDarkMode()

    fun setDarkMode(enabled: Boolean) {
        DarkModeChecker.setDarkMode(enabled)
    }
}
