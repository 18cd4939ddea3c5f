/*
 * Shows the comments screen in Compose. The fragment builds its view model from its arguments and
 * the feature's dependencies, collects the state and the one-off side effects, and forwards clicks
 * and the typed text to the view model. The field's text lives in the composition, not in the view
 * model, and is emptied only when the view model reports that a comment was sent.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.content.feature_content_core.presentation.compose.CommentInput
import com.valvorix.features.content.feature_content_core.presentation.compose.CommentItem
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentMessage
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentTopBar
import com.valvorix.features.feature_comments.di.CommentsDependencies
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The comments of a news article or a post, oldest first, with the field to write one.
 */
class CommentsContainerFragment : Fragment() {

    /**
     * The viewModels delegate runs this factory only when the view model is first made for this
     * fragment; a later look-up returns the same view model.
     */
    private val viewModel: CommentsViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(CommentsDependencies::class.java)
        viewModelFactory {
            initializer {
                // A missing content id becomes the empty string and a missing type falls back to
                // NEWS, while a stored name that matches no ContentType makes valueOf throw.
                CommentsViewModel(
                    contentId = requireArguments().getString(ARG_CONTENT_ID).orEmpty(),
                    contentType = ContentType.valueOf(requireArguments().getString(ARG_CONTENT_TYPE) ?: ContentType.NEWS.name),
                    newsRepository = dependencies.newsRepository,
                    postsRepository = dependencies.postsRepository,
                    getCurrentUserIdInteractor = dependencies.userInteractor,
                    navigator = dependencies.navigator,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // Kept with remember, so the typed text survives recomposition but starts empty again
            // when the composition is made anew.
            var commentText by remember { mutableStateOf("") }
            viewModel.collectSideEffect {
                when (it) {
                    // Cleared only on success, so after a failure the text stays in the field for
                    // another try.
                    CommentsSideEffect.CommentSent -> commentText = ""
                    CommentsSideEffect.CommentFailed ->
                        Toast.makeText(requireContext(), R.string.content_send_failed, Toast.LENGTH_SHORT).show()
                }
            }
            Column {
                ContentTopBar(title = stringResource(R.string.content_comments_title), onBack = viewModel::goBack)
                // The error is checked before loading, so a state with both flags set shows the
                // error view.
                when {
                    // Retry calls load, which sets isLoading and clears isError before it fetches
                    // again.
                    state.isError -> ErrorView(onRetryClick = { viewModel.load() })
                    state.isLoading -> LoadingView()
                    else -> {
                        // A weight of 1 lets the list take the space left above the comment input,
                        // which keeps the input at the bottom.
                        LazyColumn(modifier = Modifier.weight(1f)) {
                            // With no comments, the list shows a single message row instead.
                            if (state.comments.isEmpty()) item { ContentMessage(stringResource(R.string.content_no_comments)) }
                            // Keyed by comment id, so a comment appended after sending keeps the
                            // rows above it as the same items.
                            items(state.comments, key = { it.id }) { CommentItem(it, viewModel::onAuthorClick) }
                        }
                        // Sends the text with surrounding spaces trimmed; the raw text stays in
                        // the field until CommentSent clears it.
                        CommentInput(
                            text = commentText,
                            onTextChange = { commentText = it },
                            sendLabel = stringResource(R.string.content_comment_send),
                            onSend = { viewModel.onSendComment(commentText.trim()) },
                        )
                    }
                }
            }
        }

    companion object {
        private const val ARG_CONTENT_ID = "arg_content_id"
        private const val ARG_CONTENT_TYPE = "arg_content_type"

        /**
         * Opens the screen for a news article; its id and ContentType.NEWS travel as fragment
         * arguments.
         */
        fun newInstance(newsId: String): CommentsContainerFragment = CommentsContainerFragment().apply {
            arguments = bundleOf(ARG_CONTENT_ID to newsId, ARG_CONTENT_TYPE to ContentType.NEWS.name)
        }

        /**
         * Same as newInstance, but for a post, so the view model asks the posts repository.
         */
        fun newInstanceForPost(postId: String): CommentsContainerFragment = CommentsContainerFragment().apply {
            arguments = bundleOf(ARG_CONTENT_ID to postId, ARG_CONTENT_TYPE to ContentType.POST.name)
        }
    }
}
