package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Clears the edit state before posting EditCompleted, so observers of the effect already see the
 * cleared state.
 */
internal suspend fun editCommentSaved(
    intent: SimpleSyntax<ContentState, PostIntent>,
    model: PostViewModel,
) {
    intent.reduce(reducer = model.editCommentClear())
    intent.postSideEffect(sideEffect = PostIntent.EditCompleted)
}
