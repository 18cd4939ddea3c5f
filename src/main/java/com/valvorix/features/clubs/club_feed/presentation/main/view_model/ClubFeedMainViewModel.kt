/*
 * Drives the club feed through an Orbit container. load fetches the first page and replaces the
 * feed, and loadNextPage appends the page at the stored cursor. Vote, delete and report actions
 * call their interactors and pass each result to a success or error handler. The cursor lives in a
 * plain field beside the container state and is set only from successful fetches, so the two must
 * stay in step. The internal extension functions at the end compute a new state from an intent
 * context's current state through the same reducer.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.vote.VoteData
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainSideEffect
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedPageModel
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.viewmodel.container

/** The club feed is the app's main feed, of the club's news and posts. */
typealias State = MainFeedScreenState

/**
 * The news and posts of the club [tagId], newest first, a page at a time; failures reach the
 * screen as side effects.
 */
class ClubFeedMainViewModel(
    private val tagId: String,
    val navigator: AppNavigator,
    internal val stateReducer: MainFeedStateReducer,
    private val feedInteractor: FeedInteractor,
    private val clubFeedInteractor: ClubFeedInteractor,
    private val moderationInteractor: ModerationInteractor,
) : ViewModel(), ContainerHost<State, ClubFeedMainSideEffect> {

    /** The cursor of the page after the last one shown. */
    private var nextCursor: String? = null

    /**
     * Orbit runs onCreate lazily, on the first use of the container, so the first page is
     * requested once the screen starts collecting state rather than in the constructor.
     */
    override val container = container<State, ClubFeedMainSideEffect>(State(), onCreate = { load() })

    fun load() = intent {
        // The progress state is reduced before the request, so the list shows loading while it
        // runs; the null cursor in the call below asks for the first page.
        reduce { stateReducer.getReloadDataProgressState(state) }
        feedInteractor.getFeed(tagId, null)
            .onSuccessSuspend {
                // The cursor restarts from the reloaded first page, so a following loadNextPage
                // continues after these items rather than after a page of the old feed.
                nextCursor = it.nextCursor
                reduce { stateReducer.applyFeedData(state, FeedDataModel(FeedPageModel(it.items, it.nextCursor)), emptyList()) }
            }
            .onErrorSuspend { loadMainFeedErrorHandler(this@ClubFeedMainViewModel) }
    }

    fun loadNextPage() = intent {
        // Stops at the last page, so scrolling past the end makes no request.
        if (!state.hasNextPage) return@intent
        reduce { stateReducer.sortFeed(state) }
        // On failure only the refresh ends: the cursor stays, no side effect is sent, and the next
        // call asks for the same page again.
        when (val result = feedInteractor.getFeed(tagId, nextCursor)) {
            is OperationResult.Success -> {
                // The cursor and the appended page come from the same result, so the stored cursor
                // always belongs to the last page shown.
                nextCursor = result.value.nextCursor
                reduce { stateReducer.appendFeedPage(state, FeedPageModel(result.value.items, result.value.nextCursor)) }
            }
            is OperationResult.Failure -> reduce { stateReducer.finishRefresh(state) }
        }
    }

    fun onVote(post: Post, up: Boolean) = intent {
        // The shown state is not touched before the interactor answers; what changes afterwards is
        // up to the result handlers.
        clubFeedInteractor.addReactionsToContent(post.id, up)
            .onSuccessSuspend { addReactionsToContentResultHandler(this@ClubFeedMainViewModel, it) }
            .onErrorSuspend { addReactionsToContentErrorHandler() }
    }

    fun onDeletePost(post: Post) = intent {
        // The post's own id goes to the success handler, not anything from the result, so the list
        // is changed only after the deletion succeeds.
        moderationInteractor.deletePost(post.id)
            .onSuccessSuspend { deleteUserPostResultHandler(this@ClubFeedMainViewModel, post.id) }
            .onErrorSuspend { deleteUserPostErrorHandler() }
    }

    fun onReport(post: Post, reason: String) = intent {
        // Reports from this feed always carry the POST content type, and the success value is
        // passed on to the status handler.
        moderationInteractor.report(post.id, ContentType.POST, reason)
            .onSuccessSuspend { reportReasonStatusHandler(it) }
            .onErrorSuspend { reportReasonErrorHandler() }
    }

    /** The feed's news carry no outside link, so a news item opens its article. */
    fun onNewsClick(news: News) = intent { newsClickHandler(this@ClubFeedMainViewModel, "", news.id) }

    /**
     * This is not an intent: navigation runs at once on the caller's thread, and the content type
     * is sent by its enum name.
     */
    fun onPostClick(post: Post) = navigator.openPostComments(post.id, ContentType.POST.name)
}

/**
 * These functions return a new state rather than set it, so they belong in the body of a reduce
 * block, whose receiver is this IntentContext; this one applies a vote to the current state.
 */
internal fun IntentContext<State>.addReactionsToContentEffect(model: ClubFeedMainViewModel, vote: VoteData): State =
    model.stateReducer.applyVote(state, vote)

/**
 * Builds the current state without the post that has this id.
 */
internal fun IntentContext<State>.deleteUserPostEffect(model: ClubFeedMainViewModel, id: String): State =
    model.stateReducer.removePost(state, id)

/**
 * Turns the current state into the reducer's error state and leaves the cursor field alone.
 */
internal fun IntentContext<State>.loadMainFeedEffect(model: ClubFeedMainViewModel): State =
    model.stateReducer.showErrorState(state)
