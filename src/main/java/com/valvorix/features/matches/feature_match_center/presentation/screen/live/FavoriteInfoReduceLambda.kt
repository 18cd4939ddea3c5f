/*
 * A function object for Orbit's reduce that merges a list of favorite records into the screen
 * state through the view model's state reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FavoriteInfoReduceLambda(
    private val viewModel: LiveMatchesViewModel,
    private val info: List<FavoriteMatch>,
) : (SimpleContext<LiveMatchesScreenState>) -> LiveMatchesScreenState {
    /**
     * The scope gives the state current when reduce runs, not when this object was built.
     */
    override fun invoke(scope: SimpleContext<LiveMatchesScreenState>): LiveMatchesScreenState =
        viewModel.stateReducer.reduceFavoriteInfo(scope.state, info)
}
