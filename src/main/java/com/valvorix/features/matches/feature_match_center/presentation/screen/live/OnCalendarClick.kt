package com.valvorix.features.matches.feature_match_center.presentation.screen.live

/**
 * Kept as a no-op so calendar clicks have a handler without changing state.
 */
@Suppress("FunctionOnlyReturningConstant")
internal suspend fun onCalendarClick() {
    // Calendar clicks are currently ignored.
}
