/*
 * Two Flow collectors that apply favourite events to the header state. They use the view model's
 * StateReducer inside the Orbit intent syntax they are given.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Marks a match that any screen added to favourites: headers send the FavoriteMatch, the All
 * matches tab its teaser.
 */
internal class MatchFavoriteAddedCollector(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val model: ClubFeedHeaderViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A FavoriteMatch is tried first. Any other value, null included, is cast to
        // MatchShortTeaserUIModel, and the cast throws if the value is not one.
        val matchId = (value as? FavoriteMatch)?.matchId ?: (value as MatchShortTeaserUIModel).matchId
        intent.reduce { model.stateReducer.addFavoriteMatch(state, matchId) }
    }
}

/**
 * Unmarks a match that any screen removed from favourites; the event carries its id.
 */
internal class MatchFavoriteRemovedCollector(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val model: ClubFeedHeaderViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be a String match id; anything else makes the cast throw.
        intent.reduce { model.stateReducer.removeFavoriteMatch(state, value as String) }
    }
}
