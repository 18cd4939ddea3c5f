/*
 * Holds no state of its own; the intent scope comes in with each invoke call rather than through
 * the constructor.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.Syntax

internal class OnCalendarClickAction {
    suspend operator fun invoke(intent: Syntax<AllMatchesScreenState, AllMatchesSideEffect>) {
    }
}
