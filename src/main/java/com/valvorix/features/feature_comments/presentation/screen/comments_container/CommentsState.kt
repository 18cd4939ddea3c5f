/*
 * Holds what the comments screen shows and the one-off events it reacts to.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container

import com.valvorix.common.common_models.domain.comments.Comment

/**
 * Starts as loading with an empty list.
 */
data class CommentsState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val comments: List<Comment> = emptyList(),
)

/**
 * What the comments screen is told to do once, beside its state.
 */
sealed class CommentsSideEffect {
    /** The comment is sent: empty the comment field. */
    data object CommentSent : CommentsSideEffect()

    /**
     * Sending failed: the screen shows a toast and keeps the typed text.
     */
    data object CommentFailed : CommentsSideEffect()
}
