/*
 * Answers whether the app's own dark theme setting is on.
 */
package com.valvorix.common.common_utils.detectiton.dark_mode

interface DarkModeDetector {
    fun isDarkMode(): Boolean
}
