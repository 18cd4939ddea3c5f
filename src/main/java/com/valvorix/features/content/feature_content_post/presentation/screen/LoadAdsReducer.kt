/*
 * Builds a reducer lambda that, when it runs, passes the current state and the given header (null
 * allowed) to stateReducer.setAdsHeader and returns the resulting state.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ads.AdsBlock
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal fun loadAdsReducer(
    model: PostViewModel,
    adsHeader: AdsBlock?,
): (SimpleContext<ContentState>) -> ContentState = {
    model
        .stateReducer
        .setAdsHeader(it.state, adsHeader)
}
