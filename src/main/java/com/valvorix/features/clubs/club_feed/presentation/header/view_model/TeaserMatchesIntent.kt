/*
 * Puts loaded teaser matches and a teaser ad into header state.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class TeaserMatchesIntent(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val viewModel: ClubFeedHeaderViewModel,
    private val teaserMatches: List<Match>,
) {
    suspend operator fun invoke(teaserAd: TeaserAd) {

        // The matches are applied to a snapshot read from intent.state outside reduce, and this
        // snapshot is used instead of the state seen inside the reduce block.
        val matchesState =
            viewModel.stateReducer.withData(
                intent.state,
                teaserMatches
            )
        // Only this combined result is committed, so matches and ad reach state together in one
        // reduction.
        intent.reduce {
            viewModel.stateReducer.withTeaserAd(matchesState, teaserAd)
        }
    }
}
