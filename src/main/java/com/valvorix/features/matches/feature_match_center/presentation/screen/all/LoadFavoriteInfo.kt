/*
 * Applies a list of favorite-match records to the all-matches state via
 * stateReducer.withFavoriteInfo; the list is passed through as given, even when it is empty.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>.handleFavoriteInfo(
    model: AllMatchesViewModel,
    favoriteInfo: List<FavoriteMatch>,
) {
    reduce { model.stateReducer.withFavoriteInfo(state, favoriteInfo) }
}
