/*
 * Saves a match as a favorite and, after a successful save, marks it in the all-matches screen
 * state and sends an analytics event carrying the saved FavoriteMatch.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>.addToFavorites(model: AllMatchesViewModel, matchUiModel: MatchShortTeaserUIModel) {
    // isToNotify copies the teaser's current subscription flag, so the saved favorite keeps the
    // notify setting the match already had.
    val info = FavoriteMatch(
        matchId = matchUiModel.matchId,
        isToNotify = matchUiModel.isSubscribed,
    )
    model.saveFavoriteMatchesInfoInteractor.execute(info).onSuccessSuspend {
        reduce { model.stateReducer.addFavorite(state, matchUiModel.matchId) }
        model.eventMediator.sendEvent(AnalyticsEvent("match_added_to_favorite", info))
    }
}
