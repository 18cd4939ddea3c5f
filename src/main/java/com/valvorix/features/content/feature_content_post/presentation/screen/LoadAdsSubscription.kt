/*
 * Reduces the state with the view model's loadAdsTagReducer for the given tag. The reducer comes
 * from the model instead of being built in this package.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun loadAdsSubscription(
    intent: SimpleSyntax<ContentState, PostIntent>,
    model: PostViewModel,
    tag: String,
) {
    intent.reduce(reducer = model.loadAdsTagReducer(tag))
}
