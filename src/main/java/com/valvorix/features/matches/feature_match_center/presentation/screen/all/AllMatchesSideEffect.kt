package com.valvorix.features.matches.feature_match_center.presentation.screen.all

/**
 * One-off requests of the All matches tab to its screen.
 */
sealed interface AllMatchesSideEffect {
    /** Scrolls the list to its top with an animation, when the bottom tab is tapped again. */
    data object ScrollToTopSmooth : AllMatchesSideEffect

    /** Puts the list at its top at once. */
    data object ScrollToTop : AllMatchesSideEffect

    /** Plays the hint that match teasers can be swiped. */
    data object ShowSwipeMenu : AllMatchesSideEffect
}
