/*
 * Handles a reload whose ad fetch succeeded by combining the new teaser matches and the ad into
 * one state update.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class ReloadTeaserAdStep(
    private val model: ClubFeedHeaderViewModel,
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val teaserMatches: List<Match>,
) {
    suspend operator fun invoke(teaserAd: TeaserAd) {
        // withData is applied to intent.state outside reduce, and only the result with the ad
        // added is passed to reduce.
        val matchesState = model.stateReducer.withData(oldState = intent.state, data = teaserMatches)
        intent.reduce { ReloadTeaserAdReducer(model, matchesState, teaserAd).invoke(this) }
    }
}
