/*
 * Handles a failed step in the teaser flow by still reducing state with the match list captured at
 * construction. The result does not depend on the error, so matches appear without teaser ad data.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class TeaserMatchesErrorIntent(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val viewModel: ClubFeedHeaderViewModel,
    private val teaserMatches: List<Match>,
) {
    suspend operator fun invoke(e: Throwable) {
        intent.reduce {
            viewModel.stateReducer.withData(state, teaserMatches)
        }
    }
}
