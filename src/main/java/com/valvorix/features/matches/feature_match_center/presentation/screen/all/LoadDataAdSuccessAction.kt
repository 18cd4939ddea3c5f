/*
 * Receives the teaser-ad value that LoadDataMatchesAction hands over on success, keeping the
 * intent scope and view model it was built with.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.Syntax

internal class LoadDataAdSuccessAction(
    private val intent: Syntax<AllMatchesScreenState, AllMatchesSideEffect>,
    private val model: AllMatchesViewModel,
) {
    suspend operator fun invoke(value: Any?) {
    }
}
