/*
 * Shows a list of posts in Compose under a top bar, with an optional create-post button inside the
 * list. The page type from the arguments goes into PostsListViewModel when the view model is first
 * built. The button flag is read on every composition. Clicks, back and retry go to the view
 * model, and the list is loaded again on every resume.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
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
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentTopBar
import com.valvorix.features.content.feature_content_core.presentation.compose.PostsList
import com.valvorix.features.content.feature_content_core.presentation.screen.PostsListViewModel
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDependencies
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The users' posts of a page ([ARG_PAGE_TYPE]; all posts when none), newest first, with a button
 * to write a post when [ARG_SHOW_CREATE_POST].
 */
class PostsContainerFragment : Fragment() {

    /**
     * Built lazily on the first read of viewModel, in composition or onResume, so a context and
     * arguments exist by then. Reading viewModel before attach would throw. The dependencies are
     * looked up with FeedPostDependencies as the key.
     */
    private val viewModel: PostsListViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(FeedPostDependencies::class.java)
        viewModelFactory {
            initializer {
                // blogId is fixed at null, so pageType alone selects the list; it is null when
                // newInstance was given none.
                PostsListViewModel(
                    blogId = null,
                    pageType = requireArguments().getString(ARG_PAGE_TYPE),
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
            Column {
                ContentTopBar(title = stringResource(R.string.content_posts_title), onBack = viewModel::goBack)
                // The trailing lambda is extra list content. The button is emitted only when the
                // flag is true, and a missing flag reads as false. Retry calls load() again.
                PostsList(state, onRetry = { viewModel.load() }, onPostClick = viewModel::onPostClick) {
                    if (requireArguments().getBoolean(ARG_SHOW_CREATE_POST)) {
                        Button(onClick = { viewModel.onCreatePostClick() }, modifier = Modifier.padding(16.dp)) {
                            Text(stringResource(R.string.content_create_post))
                        }
                    }
                }
            }
        }

    /**
     * Loading here refreshes the list each time the fragment returns to the foreground, not only
     * when it is first shown.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    companion object {
        private const val ARG_SHOW_CREATE_POST = "arg_show_create_post"
        private const val ARG_PAGE_TYPE = "arg_page_type"

        fun newInstance(showCreatePost: Boolean, pageType: String?): PostsContainerFragment = PostsContainerFragment().apply {
            arguments = bundleOf(ARG_SHOW_CREATE_POST to showCreatePost, ARG_PAGE_TYPE to pageType)
        }
    }
}
