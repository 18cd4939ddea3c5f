/*
 * After a failed comment edit, applies the view model's editCommentClear reducer and then posts
 * the EditFailed side effect.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun editCommentFailed(
    intent: Syntax<ContentState, PostIntent>,
    model: PostViewModel,
) {
    intent.reduce(reducer = model.editCommentClear())
    intent.postSideEffect(sideEffect = PostIntent.EditFailed)
}
