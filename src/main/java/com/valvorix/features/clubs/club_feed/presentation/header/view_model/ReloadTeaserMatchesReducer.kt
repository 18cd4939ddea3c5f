/*
 * Applies the reloaded teaser matches to the header state with no teaser ad.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.IntentContext

internal class ReloadTeaserMatchesReducer(
    private val model: ClubFeedHeaderViewModel,
    private val teaserMatches: List<Match>,
) {
    /**
     * Unlike ReloadTeaserAdReducer, this reads scope.state, so it builds on the state that is
     * current at reduce time.
     */
    operator fun invoke(scope: IntentContext<ClubFeedHeaderState>): ClubFeedHeaderState =
        model.stateReducer.withData(oldState = scope.state, data = teaserMatches)
}
