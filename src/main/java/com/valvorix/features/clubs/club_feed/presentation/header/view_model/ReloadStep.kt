package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class ReloadStep(
    private val model: ClubFeedHeaderViewModel,
    private val intent: Syntax<ClubFeedHeaderState, *>,
) {
    /**
     * As in LoadTeaserStep, a failed ad fetch here keeps the data and does not put the header
     * into an error state.
     */
    suspend operator fun invoke(list: List<Match>) {
        val teaserAdResult = model.getTeaserAdInteractor.execute()
        val matchesResult = teaserAdResult.onSuccessSuspend {
            ReloadTeaserAdStep(model, intent, list).invoke(it)
        }
        // Without an ad, the teaser matches are still applied.
        matchesResult.onErrorSuspend {
            ReloadTeaserMatchesStep(intent, model, list).invoke(it)
        }
    }
}
