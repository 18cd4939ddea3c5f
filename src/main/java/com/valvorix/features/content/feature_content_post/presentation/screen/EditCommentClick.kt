/*
 * Reduces the state with the view model's click reducer for the comment id, then posts an
 * EditCommentText side effect that carries the comment text.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun editCommentClick(
    intent: Syntax<ContentState, PostIntent>,
    model: PostViewModel,
    text: String,
    id: String,
) {
    intent.reduce(reducer = model.editCommentClickReducer(id))
    intent.postSideEffect(sideEffect = PostIntent.EditCommentText(text))
}
