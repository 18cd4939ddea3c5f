/*
 * Wraps a date so that LoadDataAction's reduce block can pass the current state and that date to
 * the view model's state reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

internal class ReduceDateLambda(
    private val model: AllMatchesViewModel,
    private val date: Long,
) {
    fun reduce(state: AllMatchesScreenState) = model.stateReducer.reduceDate(state, date)
}
