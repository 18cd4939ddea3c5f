/*
 * Toggles a match's favorite status: the header state's favorite id list decides whether the view
 * model removes or adds it.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class FavoriteClickIntent(
    private val match: MatchShortTeaserUIModel,
    private val model: ClubFeedHeaderViewModel,
) {
    suspend operator fun invoke(intent: Syntax<ClubFeedHeaderState, *>) {
        // Only matchId is compared, so any match with an equal id counts as favorited.
        if (intent.state.favoriteMatchesIds.contains(match.matchId)) {
            model.triggerRemoveFromFavorites(match = match)
        } else {
            model.triggerAddToFavorites(match = match)
        }
    }
}
