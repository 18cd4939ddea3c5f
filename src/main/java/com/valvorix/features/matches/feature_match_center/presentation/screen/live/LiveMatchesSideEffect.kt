package com.valvorix.features.matches.feature_match_center.presentation.screen.live

/**
 * One-off requests of the Live tab to its screen.
 */
internal sealed interface LiveMatchesSideEffect {
    /** Scrolls the list to its top, when the bottom tab is tapped again. */
    data object ScrollToTop : LiveMatchesSideEffect

    /** The calendar button of a teaser was tapped. */
    data object OpenCalendar : LiveMatchesSideEffect
}
