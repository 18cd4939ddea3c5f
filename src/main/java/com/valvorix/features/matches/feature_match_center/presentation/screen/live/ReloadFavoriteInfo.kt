/*
 * Applies a freshly loaded list of favorite records to the screen state through
 * FavoriteInfoReduceLambda.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun reloadFavoriteInfo(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    list: List<FavoriteMatch>,
) {
    // The whole list is handed to the reducer, which decides how it replaces or merges existing
    // favorites.
    intent.reduce(
        FavoriteInfoReduceLambda(
            viewModel,
            list,
        ),
    )
}
