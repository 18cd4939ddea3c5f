/*
 * After a saved comment edit, applies the same editCommentClear reducer as the failure path, then
 * posts EditCompleted instead of EditFailed.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun editCommentSaved(
    intent: Syntax<ContentState, PostIntent>,
    model: PostViewModel,
) {
    intent.reduce(reducer = model.editCommentClear())
    intent.postSideEffect(sideEffect = PostIntent.EditCompleted)
}
