/*
 * Applies a successful matches response. It reduces the response into state, requests the teaser
 * ad and passes a success to LoadDataAdSuccessAction, then asks the view model to check whether
 * the swipe menu should be shown.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_utils.result_api.onSuccess
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadDataMatchesAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>,
    private val model: AllMatchesViewModel,
) {
    suspend operator fun invoke(response: MatchCenterResponse) {
        intent.reduce { ReduceMatchDataLambda(model, response).reduce(state) }
        model.teaserAdInteractor().execute().onSuccess(
            LoadDataAdSuccessAction(intent, model)::invoke,
        )
        // Called last, after the match data is in state and the ad request has returned.
        model.callCheckShouldShowSwipeMenu()
    }
}
