/*
 * Toggles a match's favorite status by checking the current favorite ids in state and calling the
 * view model's remove or add method.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnFavoriteClickAction(
    private val match: MatchShortTeaserUIModel,
    private val model: AllMatchesViewModel,
) {
    suspend operator fun invoke(intent: SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>) {
        // The check reads state at click time. A match whose matchId is already in
        // favoriteMatchesIds is removed, and any other match is added.
        if (intent.state.favoriteMatchesIds.contains(match.matchId)) {
            model.callRemoveFromFavorites(match)
        } else {
            model.callAddToFavorites(match)
        }
    }
}
