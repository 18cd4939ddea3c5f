/*
 * Hosts the club feed screen. A view model is built from the feature's dependencies, and its state
 * is drawn by the shared FeedList composable, which hands every user action in the list back to
 * that view model. Side effects from the view model become short toasts, with each effect or
 * complaint status mapped to one string. The club's tag id travels in the fragment's arguments, so
 * the fragment has to be created through newInstance.
 */
package com.valvorix.features.clubs.club_feed.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.mapper.ads.AdBookmakersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.clubs.club_feed.presentation.main.view_model.ClubFeedMainViewModel
import com.valvorix.features.feed.feature_feed_core.presentation.compose.FeedList
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedStateReducer
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The club's news feed, the first tab of a club app's main screen.
 */
class ClubFeedMainFragment : Fragment() {

    /**
     * Built lazily on first access, which must come after the fragment is attached, since both the
     * dependency lookup on the context and requireArguments throw before then. The factory runs
     * only when the fragment's store holds no view model yet, so a fragment recreated after a
     * configuration change keeps the same instance and its loaded pages.
     */
    private val viewModel: ClubFeedMainViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(ClubFeedDependencies::class.java)
        viewModelFactory {
            initializer {
                // A missing tag id becomes an empty string rather than a crash, and the feed is
                // then requested with that empty tag. Each view model gets its own reducer with
                // fresh mappers.
                ClubFeedMainViewModel(
                    tagId = requireArguments().getString(ARG_TAG_ID).orEmpty(),
                    navigator = dependencies.navigator,
                    stateReducer = MainFeedStateReducer(
                        BestPostsUIMapper(),
                        MatchShortTeaserUIMapper(dependencies.resourceManager, DateTimeUIUtils),
                        AdBookmakersWidgetUIMapper(),
                    ),
                    feedInteractor = dependencies.feedInteractor,
                    clubFeedInteractor = dependencies.clubFeedInteractor,
                    moderationInteractor = dependencies.moderationInteractor,
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            // Recomposes whenever the container emits a new state.
            val state by viewModel.collectAsState()
            // The when over the sealed effect class and the inner when over ComplaintStatus have
            // no else branch and are used as expressions, so a new effect or status will not
            // compile until it gets a message.
            viewModel.collectSideEffect { effect ->
                val text = when (effect) {
                    ClubFeedMainSideEffect.ErrorEffect -> R.string.feed_error
                    ClubFeedMainSideEffect.ReportErrorEffect -> R.string.feed_report_failed
                    is ClubFeedMainSideEffect.ReportStatusEffect -> when (effect.status) {
                        ComplaintStatus.SENT -> R.string.feed_report_sent
                        ComplaintStatus.ALREADY_SENT -> R.string.feed_report_already_sent
                        // A failed report and a report error show the same text.
                        ComplaintStatus.FAILED -> R.string.feed_report_failed
                    }
                }
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
            // Retry calls load, which starts again from the first page; onNextPage appends from
            // the cursor the view model keeps.
            FeedList(
                state = state,
                onRetry = { viewModel.load() },
                onNextPage = { viewModel.loadNextPage() },
                onNewsClick = { viewModel.onNewsClick(it) },
                onPostClick = viewModel::onPostClick,
                onVote = { post, up -> viewModel.onVote(post, up) },
                onDelete = { viewModel.onDeletePost(it) },
                onReport = { post, reason -> viewModel.onReport(post, reason) },
            )
        }

    companion object {
        private const val ARG_TAG_ID = "arg_tag_id"

        /**
         * This is the only place the tag id is set. A fragment that the system recreates gets the
         * same arguments bundle back, so the id survives.
         */
        fun newInstance(tagId: String): ClubFeedMainFragment = ClubFeedMainFragment().apply {
            arguments = bundleOf(ARG_TAG_ID to tagId)
        }
    }
}
