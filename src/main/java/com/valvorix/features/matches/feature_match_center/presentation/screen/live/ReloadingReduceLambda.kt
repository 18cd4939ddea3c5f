/*
 * A function object for Orbit's reduce that moves the screen state into its reloading form through
 * the view model's state reducer, using no other input.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ReloadingReduceLambda(
    private val viewModel: LiveMatchesViewModel,
) : (SimpleContext<LiveMatchesScreenState>) -> LiveMatchesScreenState {
    override fun invoke(scope: SimpleContext<LiveMatchesScreenState>): LiveMatchesScreenState =
        viewModel.stateReducer.reduceReloading(scope.state)
}
