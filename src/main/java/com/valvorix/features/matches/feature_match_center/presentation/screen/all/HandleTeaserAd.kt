/*
 * Merges a received TeaserAd into the all-matches state through the view model's stateReducer,
 * replacing the state with whatever withTeaserAd returns for the current state.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<AllMatchesScreenState, AllMatchesSideEffect>.handleTeaserAd(
    model: AllMatchesViewModel,
    teaserAd: TeaserAd,
) {
    reduce { model.stateReducer.withTeaserAd(state, teaserAd) }
}
