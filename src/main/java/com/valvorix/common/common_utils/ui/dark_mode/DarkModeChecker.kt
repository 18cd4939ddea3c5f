/*
 * Holds the flag in one @Volatile field that stays false until set, so a change is seen by every
 * thread on its next read.
 */
package com.valvorix.common.common_utils.ui.dark_mode

/**
 * Holds the app's own dark theme setting, which applies on top of the system theme.
 */
object DarkModeChecker {

    @Volatile
    private var darkMode: Boolean = false

    fun isDarkMode(): Boolean = darkMode

    fun setDarkMode(enabled: Boolean) {
        darkMode = enabled
    }
}
