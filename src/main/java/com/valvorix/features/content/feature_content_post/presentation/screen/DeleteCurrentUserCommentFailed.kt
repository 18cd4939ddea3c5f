/*
 * Handles a failed deletion of the current user's comment by posting only the DismissError side
 * effect, without reducing the state.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun deleteCurrentUserCommentFailed(
    intent: Syntax<ContentState, PostIntent>,
) {
    intent.postSideEffect(sideEffect = PostIntent.DismissError)
}
