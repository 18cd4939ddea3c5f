/*
 * Applies two reducers from the view model in order for the deleted comment's id. The id-based
 * delete reducer runs first, and deleteCurrentUserCommentClear then runs on its result.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun deleteCurrentUserCommentDeleted(
    intent: Syntax<ContentState, PostIntent>,
    model: PostViewModel,
    id: String,
) {
    intent.reduce(reducer = model.deleteCurrentUserCommentReducer(id))
    intent.reduce(reducer = model.deleteCurrentUserCommentClear())
}
