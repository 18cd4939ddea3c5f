package com.valvorix.features.content.feature_content_post.presentation.screen

/**
 * What the post screen is told to do once, beside its state.
 */
sealed class PostIntent {
    /** Put the text of the comment chosen for editing into the comment field. */
    data class EditCommentText(val text: String) : PostIntent()

    /** The edited comment is saved: empty the comment field. */
    data object EditCompleted : PostIntent()

    /** The edited comment could not be saved. */
    data object EditFailed : PostIntent()

    /** The comment could not be deleted: close the question and tell the user. */
    data object DismissError : PostIntent()

    /** The new comment is sent: empty the comment field. */
    data object CommentSent : PostIntent()

    /** The new comment could not be sent. */
    data object CommentFailed : PostIntent()
}
