/*
 * Toggles a match's favorite status from a click by checking the current state and delegating to
 * the view model's add or remove call.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun onFavoriteClick(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    match: MatchShortTeaserUIModel,
) {
    // If the set holds the id, for example "42" when "42" is listed, the match is removed;
    // otherwise it is added.
    val isFavorite = intent.state.favoriteMatchesIds.contains(match.matchId)
    when (isFavorite) {
        true -> viewModel.callRemoveFromFavorites(match)
        false -> viewModel.callAddToFavorites(match)
    }
}
