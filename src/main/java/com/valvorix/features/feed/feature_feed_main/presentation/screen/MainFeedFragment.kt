/*
 * Hosts the main feed in a Compose view: it builds the view model by hand from
 * FeedMainDependencies and draws its state with FeedList. The fragment keeps no state of its own,
 * and every callback forwards to MainFeedViewModel.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.mapper.ads.AdBookmakersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.feed.feature_feed_core.presentation.compose.FeedList
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedStateReducer
import com.valvorix.features.feed.feature_feed_main.di.FeedMainDependencies
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The app's news feed, the first tab of its main screen.
 */
class MainFeedFragment : Fragment() {

    /**
     * The block runs on first access to viewModel, in onCreateView, and requireContext needs the
     * fragment attached by then. The initializer runs only when the store holds no model yet, so
     * an existing model is reused.
     */
    private val viewModel: MainFeedViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(FeedMainDependencies::class.java)
        viewModelFactory {
            initializer {
                MainFeedViewModel(
                    feedInteractor = dependencies.feedInteractor,
                    votingInteractor = dependencies.votingInteractor,
                    moderationInteractor = dependencies.moderationInteractor,
                    navigator = dependencies.navigator,
                    stateReducer = MainFeedStateReducer(
                        BestPostsUIMapper(),
                        MatchShortTeaserUIMapper(dependencies.resourceManager, DateTimeUIUtils),
                        AdBookmakersWidgetUIMapper(),
                    ),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val state by viewModel.collectAsState()
            // No onReport is passed, so FeedList falls back to null and shows no report menu for
            // posts without canEdit.
            FeedList(
                state = state,
                onRetry = { viewModel.load() },
                onNextPage = { viewModel.loadNextPage() },
                onNewsClick = viewModel::onNewsClick,
                onPostClick = viewModel::onPostClick,
                onVote = { post, up -> viewModel.onVote(post, up) },
                onDelete = { viewModel.onDeletePost(it) },
            )
        }
}
