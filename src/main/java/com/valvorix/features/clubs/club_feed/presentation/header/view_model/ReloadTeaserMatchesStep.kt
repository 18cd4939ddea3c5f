/*
 * Handles the reload error path by still committing the teaser matches through
 * ReloadTeaserMatchesReducer.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class ReloadTeaserMatchesStep(
    private val intent: Syntax<ClubFeedHeaderState, *>,
    private val model: ClubFeedHeaderViewModel,
    private val teaserMatches: List<Match>,
) {
    /**
     * The error is accepted only to fit onErrorSuspend and is never read.
     */
    suspend operator fun invoke(error: Throwable) {
        intent.reduce { ReloadTeaserMatchesReducer(model, teaserMatches).invoke(this) }
    }
}
