/*
 * Stores an ads header, which may be null, in the post screen state. It reduces with the lambda
 * built by loadAdsReducer, which delegates to the view model's stateReducer.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsBlock
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun loadAds(
    intent: SimpleSyntax<ContentState, PostIntent>,
    model: PostViewModel,
    adsHeader: AdsBlock?,
) {
    intent.reduce(reducer = loadAdsReducer(model, adsHeader))
}
