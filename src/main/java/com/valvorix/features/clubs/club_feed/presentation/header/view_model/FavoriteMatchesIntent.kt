/*
 * Replaces the favorite-match data in header state with the given list. The reducer call is
 * wrapped in a reduce block on the Orbit intent captured at construction, so this object must be
 * used only while that intent is active.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class FavoriteMatchesIntent(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val viewModel: ClubFeedHeaderViewModel,
) {
    suspend operator fun invoke(favoritesMatchesId: List<FavoriteMatch>) {
        intent.reduce {
            viewModel.stateReducer.withFavoriteMatches(
                state,
                favoritesMatchesId
            )
        }
    }
}
