/*
 * A function object for Orbit's reduce that applies the favorite-added reduction. It passes the
 * current state and the captured match's id to the view model's state reducer.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class FavoriteAddedReduceLambda(
    private val viewModel: LiveMatchesViewModel,
    private val match: MatchShortTeaserUIModel,
) : (SimpleContext<LiveMatchesScreenState>) -> LiveMatchesScreenState {
    /**
     * Only matchId is read from the captured teaser. The rest of the model is ignored here.
     */
    override fun invoke(scope: SimpleContext<LiveMatchesScreenState>): LiveMatchesScreenState =
        viewModel.stateReducer.reduceFavoriteAdded(
            scope.state,
            match.matchId,
        )
}
