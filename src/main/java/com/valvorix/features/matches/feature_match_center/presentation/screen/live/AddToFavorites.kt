/*
 * Turns a match teaser into a FavoriteMatch and saves it through the view model's interactor. Only
 * after a successful save does it hand off to publishFavoriteAdded, which updates screen state and
 * sends analytics.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun addToFavorites(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    match: MatchShortTeaserUIModel,
) {
    // The teaser's isSubscribed flag is stored as forecastIsGiven.
    val data =
        FavoriteMatch(
            matchId = match.matchId,
            forecastIsGiven = match.isSubscribed,
        )
    // The state change and the event happen only inside the success branch of the save result.
    viewModel.saveFavoriteMatchesInfoInteractor.execute(data).onSuccessSuspend {
        publishFavoriteAdded(intent, viewModel, data, match)
    }
}
