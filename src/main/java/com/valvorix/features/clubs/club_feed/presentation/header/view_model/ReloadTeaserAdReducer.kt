/*
 * Adds the teaser ad onto a matches state that has already been computed.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.IntentContext

internal class ReloadTeaserAdReducer(
    private val model: ClubFeedHeaderViewModel,
    private val matchesState: ClubFeedHeaderState,
    private val teaserAd: TeaserAd,
) {
    /**
     * Builds on matchesState rather than scope.state, so the result reflects the state as it was
     * when ReloadTeaserAdStep read it.
     */
    operator fun invoke(scope: IntentContext<ClubFeedHeaderState>): ClubFeedHeaderState =
        model.stateReducer.withTeaserAd(oldState = matchesState, teaserAd = teaserAd)
}
