/*
 * Finishes a successful favorite save by reducing the state to mark the match as a favorite and
 * then publishing an analytics event.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import com.valvorix.common.common_models.domain.event.AnalyticsEvent
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun publishFavoriteAdded(
    intent: SimpleSyntax<LiveMatchesScreenState, *>,
    viewModel: LiveMatchesViewModel,
    data: FavoriteMatch,
    match: MatchShortTeaserUIModel,
) {
    // The state update runs before the event is published, so observers of the state see the
    // favorite first.
    intent.reduce(
        FavoriteAddedReduceLambda(
            viewModel,
            match,
        ),
    )
    // The event is named match_added_to_favorite and carries the saved FavoriteMatch as its
    // payload.
    viewModel.eventMediator.publish(AnalyticsEvent("match_added_to_favorite", data))
}
