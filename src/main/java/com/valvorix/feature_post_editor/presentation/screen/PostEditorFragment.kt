/*
 * Draws the post editor in Compose from each PostEditorState the view model publishes and passes
 * every user action to PostEditorViewModel. Save failures come back as a side effect and show a
 * toast. The state picks one of four bodies: error, loading, a sign-in prompt or the editing form.
 */
package com.valvorix.feature_post_editor.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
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
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.feature_post_editor.di.PostEditorDependencies
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentMessage
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentTopBar
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Writes a new post, or changes the user's post: a title, a text and a button that publishes.
 */
class PostEditorFragment : Fragment() {

    /**
     * The factory lambda runs only when viewModel is first read, after the fragment is attached,
     * so requireContext and requireArguments are available. A missing post id becomes an empty
     * string, which the view model treats as a new post.
     */
    private val viewModel: PostEditorViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(PostEditorDependencies::class.java)
        viewModelFactory {
            initializer {
                PostEditorViewModel(
                    postId = requireArguments().getString(ARG_POST_ID).orEmpty(),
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
            // Each SaveFailed shows a short toast; adding a PostEditorSideEffect subtype means
            // this when needs another branch.
            viewModel.collectSideEffect {
                when (it) {
                    PostEditorSideEffect.SaveFailed ->
                        Toast.makeText(requireContext(), R.string.content_post_save_failed, Toast.LENGTH_SHORT).show()
                }
            }
            // Worked out from the arguments rather than from state: an empty or absent id gives
            // the new-post title, matching the empty id the view model was given.
            val isNew = requireArguments().getString(ARG_POST_ID).isNullOrEmpty()
            Column {
                ContentTopBar(
                    title = stringResource(if (isNew) R.string.content_new_post else R.string.content_edit_post),
                    onBack = viewModel::goBack,
                )
                // The order matters: isError is checked first, so an error screen wins over
                // loading and sign-in. Since PostEditorState starts with isLoading true, the
                // loader shows until load finishes.
                when {
                    // Retry reruns load, which clears isError and sets isLoading, so the screen
                    // moves to the loader.
                    state.isError -> ErrorView(onRetryClick = { viewModel.load() })
                    state.isLoading -> LoadingView()
                    // Shown when load found no current user id; the button opens the auth screen.
                    !state.isSignedIn -> Column {
                        ContentMessage(stringResource(R.string.content_sign_in_to_write))
                        Button(onClick = viewModel::onSignInClick, modifier = Modifier.padding(16.dp)) {
                            Text(stringResource(R.string.content_sign_in))
                        }
                    }
                    else -> Column(modifier = Modifier.padding(16.dp)) {
                        OutlinedTextField(
                            value = state.title,
                            onValueChange = { viewModel.onTitleChange(it) },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                            label = { Text(stringResource(R.string.content_post_title_hint)) },
                        )
                        OutlinedTextField(
                            value = state.text,
                            onValueChange = { viewModel.onTextChange(it) },
                            modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp).padding(top = 8.dp),
                            label = { Text(stringResource(R.string.content_post_text_hint)) },
                        )
                        // Stays disabled while saving and until both fields hold non-blank text
                        // and the trimmed title is at most 120 characters; onSaveClick checks
                        // canSave again.
                        Button(
                            onClick = { viewModel.onSaveClick() },
                            enabled = state.canSave,
                            modifier = Modifier.padding(top = 16.dp),
                        ) { Text(stringResource(R.string.content_post_publish)) }
                    }
                }
            }
        }

    companion object {
        /**
         * The arguments key for the post id; newInstance and both reads above must use this same
         * key.
         */
        private const val ARG_POST_ID = "arg_blog_post_id"

        /**
         * Pass an empty postId to write a new post, or an existing id to edit that post.
         */
        fun newInstance(postId: String): PostEditorFragment = PostEditorFragment().apply {
            arguments = bundleOf(ARG_POST_ID to postId)
        }
    }
}
