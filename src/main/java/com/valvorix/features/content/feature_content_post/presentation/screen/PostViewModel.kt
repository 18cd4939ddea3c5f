/*
 * Holds the state of one post and its comments in an Orbit container and handles the user's
 * comment actions. load fetches the post and then its comments, and both must succeed for the post
 * to show. Sending first checks for a signed-in user, then posts a new comment or saves an edit
 * depending on editingCommentId. Deleting takes two steps: deletingCommentId is set on click, and
 * the repository is called only on confirm. Field-level results go to PostFragment as PostIntent
 * side effects, because the text field lives there. All navigation goes through AppNavigator.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentState
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.viewmodel.container

/**
 * A user post with its comments. The signed-in user writes comments, and edits or deletes own
 * ones; writing without being signed in opens sign-in.
 */
class PostViewModel(
    private val postId: String,
    private val postsRepository: PostsRepository,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val navigator: AppNavigator,
    val stateReducer: ContentStateReducer,
) : ViewModel(), ContainerHost<ContentState, PostIntent> {

    /**
     * The empty starting state has no title, which is what makes the first load show the spinner.
     */
    override val container = container<ContentState, PostIntent>(ContentState())

    /**
     * Loads the post and its comments again, so that a change made in the editor shows.
     */
    fun load() = intent {
        // Only a state without a title gets the loading screen; reloads keep the shown post until
        // the new result arrives.
        if (state.title.isEmpty()) reduce { stateReducer.showLoading(state) }
        val post = postsRepository.getPost(postId)
        // The comments are requested after the post, one after the other, even when fetching the
        // post has already failed.
        val comments = postsRepository.getPostComments(postId)
        // A failure of either call shows the error view. A post that loaded while its comments
        // failed is not shown on its own.
        if (post is OperationResult.Success && comments is OperationResult.Success) {
            reduce { stateReducer.setPost(state, post.value, comments.value) }
        } else {
            reduce { stateReducer.showError(state) }
        }
    }

    /**
     * Sends [text] as a new comment, or as the new text of the comment being edited.
     */
    fun onSendComment(text: String) = intent {
        // A null or empty user id means nobody is signed in. Sign-in opens, nothing is sent, and
        // no side effect is posted, so the typed text stays in the field.
        if (getCurrentUserIdInteractor.execute().getOrNull().isNullOrEmpty()) {
            navigator.openAuthScreen()
            return@intent
        }
        // The id is read once, so the choice between saving an edit and posting a new comment
        // rests on the state at the moment of sending.
        val editingId = state.editingCommentId
        if (editingId != null) {
            when (val result = postsRepository.editComment(editingId, text)) {
                is OperationResult.Success -> {
                    // The comment returned by the repository replaces the one in the list, so the
                    // row shows the text as saved.
                    reduce { stateReducer.replaceComment(state, result.value) }
                    editCommentSaved(this, this@PostViewModel)
                }
                is OperationResult.Failure -> editCommentFailed(this, this@PostViewModel)
            }
        } else {
            when (val result = postsRepository.sendPostComment(postId, text)) {
                is OperationResult.Success -> {
                    // The comment is added to the state before CommentSent empties the field, so a
                    // successful send never loses the typed text.
                    reduce { stateReducer.addComment(state, result.value) }
                    postSideEffect(PostIntent.CommentSent)
                }
                is OperationResult.Failure -> postSideEffect(PostIntent.CommentFailed)
            }
        }
    }

    /**
     * Both the comment's text and its id are passed, for the field and for the state.
     */
    fun onEditCommentClick(comment: Comment) = intent { editCommentClick(this, this@PostViewModel, comment.text, comment.id) }

    /**
     * editCommentClear returns a function that reduce applies to the current state, so the same
     * clearing step can be reused.
     */
    fun onEditCommentCancel() = intent { reduce(editCommentClear()) }

    /**
     * Asks the user to confirm; the comment goes only on [onDeleteCommentConfirm].
     */
    fun onDeleteCommentClick(comment: Comment) = intent { reduce { state.copy(deletingCommentId = comment.id) } }

    fun onDeleteCommentConfirm() = intent {
        // With no id in the state, for example when the question was already dismissed, confirming
        // does nothing.
        val id = state.deletingCommentId ?: return@intent
        when (postsRepository.deleteComment(id)) {
            is OperationResult.Success -> deleteCurrentUserCommentDeleted(this, this@PostViewModel, id)
            is OperationResult.Failure -> deleteCurrentUserCommentFailed(this)
        }
    }

    /**
     * Clearing the id closes the dialog. PostFragment also calls this after a failed delete.
     */
    fun onDeleteCommentDismiss() = intent { reduce(deleteCurrentUserCommentClear()) }

    /**
     * Each of these builders returns a function from the intent context to a new ContentState,
     * which can be passed straight to reduce.
     */
    fun editCommentClickReducer(id: String): (IntentContext<ContentState>) -> ContentState = { it.state.copy(editingCommentId = id) }

    fun editCommentClear(): (IntentContext<ContentState>) -> ContentState = { it.state.copy(editingCommentId = null) }

    /**
     * The state with the comment of this id removed is built by ContentStateReducer.
     */
    fun deleteCurrentUserCommentReducer(id: String): (IntentContext<ContentState>) -> ContentState =
        { stateReducer.removeComment(it.state, id) }

    fun deleteCurrentUserCommentClear(): (IntentContext<ContentState>) -> ContentState = { it.state.copy(deletingCommentId = null) }

    /**
     * The author id comes from the caller, either the post header or a comment row, not from the
     * state.
     */
    fun onAuthorClick(authorId: String) = navigator.openProfile(authorId)

    /**
     * A post that is not in a blog has a null blogId, and the click then does nothing.
     */
    fun onBlogClick() = intent { state.blogId?.let(navigator::openBlog) }

    fun onImageClick(imageUrl: String) = navigator.openImageViewer(imageUrl)

    /**
     * The editor is opened with the post id; the reload in onResume then shows the edits.
     */
    fun onEditPostClick() = navigator.openPostFeed(postId)

    fun goBack() = navigator.goBack()
}
