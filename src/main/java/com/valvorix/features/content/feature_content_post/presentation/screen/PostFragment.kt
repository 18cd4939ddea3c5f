/*
 * Shows one user post with its comments in Compose. State comes from PostViewModel, built from
 * ContentPostDependencies and the post id in the arguments. The text of the comment being written
 * lives here in the composition, not in the view model. The view model changes that text only
 * through PostIntent side effects: fill it for editing, empty it after a save or send, or show a
 * toast on failure. Editing and deleting are modes in the state: editingCommentId changes the send
 * button and shows a cancel button, and deletingCommentId opens a confirmation dialog. The post
 * reloads on every resume.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.content.feature_content_core.presentation.compose.CommentInput
import com.valvorix.features.content.feature_content_core.presentation.compose.CommentItem
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentHeader
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentImage
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentMessage
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentText
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentTopBar
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentStateReducer
import com.valvorix.features.content.feature_content_post.di.ContentPostDependencies
import compose.TextStyles
import compose.ThemeColors
import com.valvorix.common.common_ui.presentation.compose.color
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * A user post: title, author, date, blog, picture and text, then its comments and the field to
 * write one. The author of the post can open it in the editor.
 */
class PostFragment : Fragment() {

    /**
     * viewModels runs this factory only when the fragment first reads viewModel and its store has
     * none yet, so the id is read once. A missing id becomes an empty string through orEmpty.
     */
    private val viewModel: PostViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(ContentPostDependencies::class.java)
        viewModelFactory {
            initializer {
                PostViewModel(
                    postId = requireArguments().getString(ARG_POST_ID).orEmpty(),
                    postsRepository = dependencies.postsRepository,
                    getCurrentUserIdInteractor = dependencies.userInteractor,
                    navigator = dependencies.navigator,
                    stateReducer = ContentStateReducer(),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // remember keeps the typed text across recompositions, but the text starts empty again
            // whenever this composition is created anew.
            var commentText by remember { mutableStateOf("") }
            // Side effects reach only a collector that is running, which is why the field's text
            // can be changed from here but not from the view model's state.
            viewModel.collectSideEffect { effect ->
                when (effect) {
                    is PostIntent.EditCommentText -> commentText = effect.text
                    // The field empties only after the repository confirms the save or send, so a
                    // failed send leaves the typed text for another try.
                    PostIntent.EditCompleted, PostIntent.CommentSent -> commentText = ""
                    PostIntent.EditFailed -> toast(R.string.content_edit_failed)
                    PostIntent.CommentFailed -> toast(R.string.content_send_failed)
                    // A failed delete leaves deletingCommentId set. Calling onDeleteCommentDismiss
                    // clears it, so the toast appears and the dialog closes together.
                    PostIntent.DismissError -> {
                        toast(R.string.content_delete_failed)
                        viewModel.onDeleteCommentDismiss()
                    }
                }
            }
            Column {
                // The top bar shows the blog name when the loaded post has one, and a fixed title
                // otherwise.
                ContentTopBar(title = state.blogName ?: stringResource(R.string.content_post_title), onBack = viewModel::goBack)
                when {
                    // The error view wins over loading when both flags are set; retry runs the
                    // same load as onResume.
                    state.isError -> ErrorView(onRetryClick = { viewModel.load() })
                    state.isLoading -> LoadingView()
                    else -> {
                        // weight(1f) gives the list all the height left after the cancel button
                        // and the comment input, which stay pinned below it.
                        LazyColumn(modifier = Modifier.weight(1f)) {
                            // The header, the post body, the comment count and the empty message
                            // share one list item, so they scroll away together with the comments.
                            item {
                                // The author id is read from the state at click time, not when the
                                // header was composed.
                                ContentHeader(state.title, state.authorName, state.authorAvatar, state.publishedAt) {
                                    viewModel.onAuthorClick(state.authorId)
                                }
                                // The blog link shows only for a post in a blog; clicking it opens
                                // that blog through the view model.
                                state.blogName?.let {
                                    Text(
                                        text = stringResource(R.string.content_blog, it),
                                        style = TextStyles.label,
                                        color = ThemeColors.accent.color,
                                        modifier = Modifier.padding(horizontal = 16.dp).clickableWithLightRipple { viewModel.onBlogClick() },
                                    )
                                }
                                state.imageUrl?.let { ContentImage(it, viewModel::onImageClick) }
                                ContentText(state.text)
                                // canEdit comes from the state set by load; without it there is no
                                // way to the editor from here.
                                if (state.canEdit) {
                                    TextButton(onClick = viewModel::onEditPostClick) { Text(stringResource(R.string.content_edit_post)) }
                                }
                                Text(
                                    text = stringResource(R.string.content_comments_count, state.commentsCount),
                                    style = TextStyles.title,
                                    color = ThemeColors.textPrimary.color,
                                    modifier = Modifier.padding(16.dp),
                                )
                                // The message shows when the loaded list is empty, whatever
                                // commentsCount says.
                                if (state.comments.isEmpty()) ContentMessage(stringResource(R.string.content_no_comments))
                            }
                            // Keying by id keeps each row tied to its comment when one is added,
                            // replaced after an edit or removed after a delete.
                            items(state.comments, key = { it.id }) { comment ->
                                CommentItem(comment, viewModel::onAuthorClick, viewModel::onEditCommentClick, viewModel::onDeleteCommentClick)
                            }
                        }
                        // Cancel empties the local field and also clears editingCommentId in the
                        // view model, so the next send posts a new comment again.
                        if (state.editingCommentId != null) {
                            TextButton(onClick = {
                                commentText = ""
                                viewModel.onEditCommentCancel()
                            }) { Text(stringResource(R.string.content_comment_cancel)) }
                        }
                        // While a comment is being edited, the same input saves the new text
                        // instead of posting a new comment.
                        CommentInput(
                            text = commentText,
                            onTextChange = { commentText = it },
                            sendLabel = stringResource(
                                if (state.editingCommentId != null) R.string.content_comment_save else R.string.content_comment_send,
                            ),
                            onSend = { viewModel.onSendComment(commentText.trim()) },
                        )
                    }
                }
            }
            // The dialog follows deletingCommentId. Tapping outside and Cancel both clear it, and
            // only the confirm button asks the repository to delete.
            if (state.deletingCommentId != null) {
                AlertDialog(
                    onDismissRequest = viewModel::onDeleteCommentDismiss,
                    text = { Text(stringResource(R.string.content_delete_comment_question)) },
                    confirmButton = {
                        TextButton(onClick = viewModel::onDeleteCommentConfirm) { Text(stringResource(R.string.content_comment_delete)) }
                    },
                    dismissButton = {
                        TextButton(onClick = viewModel::onDeleteCommentDismiss) { Text(stringResource(R.string.content_comment_cancel)) }
                    },
                )
            }
        }

    /**
     * Reloading on every resume brings back changes made to the post in the editor or elsewhere.
     * The view model shows the spinner only before the first post is loaded.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    /**
     * Needs an attached fragment, as requireContext does; toasts are shown only from the side
     * effect collector, while the view exists.
     */
    private fun toast(textId: Int) = Toast.makeText(requireContext(), textId, Toast.LENGTH_SHORT).show()

    companion object {
        private const val ARG_POST_ID = "arg_post_id"
        private const val ARG_CONTENT_TYPE = "arg_content_type"

        // Only the post id is read back by this fragment; the content type travels in the same
        // bundle and may be null.
        fun newInstance(postId: String, contentType: String?): PostFragment = PostFragment().apply {
            arguments = bundleOf(ARG_POST_ID to postId, ARG_CONTENT_TYPE to contentType)
        }
    }
}
