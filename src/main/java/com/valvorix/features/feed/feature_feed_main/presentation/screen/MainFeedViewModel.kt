/*
 * Loads the main feed through FeedInteractor a page at a time and applies each result through
 * MainFeedStateReducer; FeedList draws the resulting states. The cursor for the next page lives in
 * nextCursor, written on every successful load and read by loadNextPage. Paging does nothing until
 * a load has set hasNextPage in the state. Votes and deletions call their interactors and change
 * the state only when they succeed.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.VotingInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedPageModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The app's own news feed: news and posts, newest first, a page at a time. A failed vote or
 * deletion leaves the feed as it was.
 */
class MainFeedViewModel(
    private val feedInteractor: FeedInteractor,
    private val votingInteractor: VotingInteractor,
    private val moderationInteractor: ModerationInteractor,
    private val navigator: AppNavigator,
    private val stateReducer: MainFeedStateReducer,
) : ViewModel(), ContainerHost<MainFeedScreenState, Nothing> {

    /** The cursor of the page after the last one shown. */
    private var nextCursor: String? = null

    override val container = container<MainFeedScreenState, Nothing>(MainFeedScreenState(), onCreate = { load() })

    fun load() = intent {
        reduce { stateReducer.getReloadDataProgressState(state) }
        // The second argument is the cursor, and null asks for the first page; the first argument
        // is null here as it is when paging.
        when (val result = feedInteractor.getFeed(null, null)) {
            is OperationResult.Success -> {
                nextCursor = result.value.nextCursor
                val page = FeedPageModel(result.value.items, result.value.nextCursor)
                // Only the page is passed, so matches, teaser ad, rate-us and ads widgets stay at
                // FeedDataModel's defaults, and the reducer's third argument is an empty list.
                reduce { stateReducer.applyFeedData(state, FeedDataModel(page), emptyList()) }
            }
            is OperationResult.Failure -> reduce { stateReducer.showErrorState(state) }
        }
    }

    fun loadNextPage() = intent {
        // hasNextPage starts false, so this returns until a load's result has set it; FeedList may
        // call it more than once for the same last item.
        if (!state.hasNextPage) return@intent
        reduce { stateReducer.sortFeed(state) }
        // A failed page leaves nextCursor unchanged, so the next call requests the same page
        // again.
        when (val result = feedInteractor.getFeed(null, nextCursor)) {
            is OperationResult.Success -> {
                nextCursor = result.value.nextCursor
                reduce { stateReducer.appendFeedPage(state, FeedPageModel(result.value.items, result.value.nextCursor)) }
            }
            is OperationResult.Failure -> reduce { stateReducer.finishRefresh(state) }
        }
    }

    fun onVote(post: Post, up: Boolean) = intent {
        val result = votingInteractor.vote(post.id, up)
        // The reducer receives the interactor's returned value, not the post passed in.
        if (result is OperationResult.Success) reduce { stateReducer.applyVote(state, result.value) }
    }

    fun onDeletePost(post: Post) = intent {
        if (moderationInteractor.deletePost(post.id) is OperationResult.Success) reduce { stateReducer.removePost(state, post.id) }
    }

    /**
     * The second argument to openNewsComments is always null here.
     */
    fun onNewsClick(news: News) = navigator.openNewsComments(news.id, null)

    fun onPostClick(post: Post) = navigator.openPostComments(post.id, ContentType.POST.name)
}
