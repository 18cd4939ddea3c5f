/*
 * Adds one match teaser to favorites from inside an Orbit intent. It builds a FavoriteMatch from
 * the teaser's id and time and saves it through the view model's interactor. Only when the save
 * succeeds does it add the match id to header state and then send an analytics event carrying the
 * same FavoriteMatch.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class AddToFavoritesAction(
    private val match: MatchShortTeaserUIModel,
    private val viewModel: ClubFeedHeaderViewModel,
) {

    suspend operator fun invoke(intent: Syntax<ClubFeedHeaderState, *>) {
        val favoriteMatch = FavoriteMatch(match.matchId, match.timeMs)
        // On a failed save the success block is skipped, so state is not changed and no event is
        // sent.
        viewModel.saveFavoriteMatchesInfoInteractor.execute(favoriteMatch).onSuccessSuspend {
            intent.reduce {
                viewModel.stateReducer.addFavoriteMatch(state, match.matchId)
            }
            // This is sent only after the reduce call, so it never precedes the state update.
            viewModel.eventMediator.send(
                AnalyticsEvent(
                    "match_added_to_favorite",
                    favoriteMatch
                )
            )
        }
    }
}
