package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center

/**
 * What the screens around the match centre may ask of it.
 */
interface MatchCenterMainCallbacks {
    /** Switches to the Live tab. */
    fun showLiveMatches()

    /** Switches to the All matches tab on the day of date (in milliseconds). */
    fun selectDate(date: Long)
}
