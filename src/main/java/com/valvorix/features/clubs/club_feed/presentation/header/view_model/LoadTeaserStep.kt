/*
 * With the match list already loaded, requests the teaser ad and passes its outcome to
 * TeaserMatchesIntent or TeaserMatchesErrorIntent, each built with the same intent, view model and
 * list.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import org.orbitmvi.orbit.syntax.Syntax

internal class LoadTeaserStep(
    private val model: ClubFeedHeaderViewModel,
    private val intent: Syntax<ClubFeedHeaderState, *>,
) {
    suspend operator fun invoke(list: List<Match>) {
        // The ad fetch runs after the list is known, so either handler pairs the ad outcome with
        // this list.
        val teaserAdResult = model.getTeaserAdInteractor.execute()
        val matchesResult = teaserAdResult.onSuccessSuspend {
            TeaserMatchesIntent(intent, model, list).invoke(it)
        }
        // This runs on whatever onSuccessSuspend returned, so an error from getTeaserAd reaches
        // TeaserMatchesErrorIntent with the same list.
        matchesResult.onErrorSuspend {
            TeaserMatchesErrorIntent(intent, model, list).invoke(it)
        }
    }
}
