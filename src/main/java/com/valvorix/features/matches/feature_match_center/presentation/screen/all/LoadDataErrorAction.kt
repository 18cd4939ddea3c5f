/*
 * Handles a failed matches fetch from LoadDataAction by reducing the error into screen state
 * through the view model's state reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadDataErrorAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>,
    private val model: AllMatchesViewModel,
) {
    suspend operator fun invoke(error: Throwable) {
        // The reducer starts from the current state, which already holds the date reduced by
        // LoadDataAction.
        intent.reduce { ReduceErrorLambda(model, error).reduce(state) }
    }
}
