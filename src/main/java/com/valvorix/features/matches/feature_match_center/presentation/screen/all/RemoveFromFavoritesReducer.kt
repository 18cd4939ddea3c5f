/*
 * Removes one match from the favorites in state by passing the given state and only the teaser
 * model's matchId to the state reducer's removeFavorite.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState

internal class RemoveFromFavoritesReducer(
    private val model: AllMatchesViewModel,
    private val match: MatchShortTeaserUIModel,
) {
    fun reduce(state: AllMatchesScreenState) = model.stateReducer.removeFavorite(state, match.matchId)
}
