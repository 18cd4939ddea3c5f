/*
 * Wraps an error for a reduce block and passes it, followed by the current state, to the state
 * reducer's onError.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

internal class ReduceErrorLambda(
    private val model: AllMatchesViewModel,
    private val error: Throwable,
) {
    fun reduce(state: AllMatchesScreenState) = model.stateReducer.onError(error, state)
}
