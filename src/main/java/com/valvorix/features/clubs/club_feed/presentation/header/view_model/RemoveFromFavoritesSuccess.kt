/*
 * Runs inside an Orbit intent of the club feed header once a match leaves the favorites. It first
 * reduces the header state by the match id, then sends an analytics event with that id through the
 * view model's event mediator.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Unmarks the removed match here and tells the other screens by its id.
 */
internal suspend fun Syntax<ClubFeedHeaderState, *>.removeFromFavoritesSuccess(
    model: ClubFeedHeaderViewModel,
    match: MatchShortTeaserUIModel,
) {
    reduce { model.stateReducer.removeFavoriteMatch(state, match.matchId) }
    model.eventMediator.send(AnalyticsEvent("match_removed_from_favorite", match.matchId))
}
