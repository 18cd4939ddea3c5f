/*
 * Maps a state to the state reducer's markReloaded result; unlike the other reducers here, it
 * carries no extra data.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

internal class ReloadIfDataNotActualReducer(
    private val model: AllMatchesViewModel,
) {
    fun reduce(state: AllMatchesScreenState) = model.stateReducer.markReloaded(state)
}
