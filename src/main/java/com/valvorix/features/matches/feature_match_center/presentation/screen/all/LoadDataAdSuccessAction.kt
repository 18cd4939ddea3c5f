package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * The success callback for the teaser ad request; it runs only when that request succeeds.
 */
internal class LoadDataAdSuccessAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>,
    private val model: AllMatchesViewModel,
) {
    suspend operator fun invoke(value: Any?) {
    }
}
