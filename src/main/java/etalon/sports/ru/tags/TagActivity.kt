/*
 * Shows the news feed for one tag, whose id, type and title arrive as intent extras, in a recycler
 * with pull-to-refresh, paging, polls, reactions, comments and sharing. onCreate wires the views,
 * observes three TagViewModel streams (feed, nextPage, pollVotes) and then starts the first load
 * through refreshTag. The feed stream replaces the adapter's list and nextPage appends to it; both
 * store the returned paging state in pollState, which the adapter's onLoadMore reads to ask for
 * the next cursor. Viewed item ids gathered by the adapter go to analytics before navigating away,
 * on stop and before a reload, so none are lost or sent twice.
 */
package etalon.sports.ru.tags

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.MatchIntentFactory
import browser.LinkOpener
import by.kirich1409.viewbindingdelegate.viewBinding
import comment.CommentPath
import comments.setCommentTarget
import callback.ErrorCallback
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.NewsModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.model.PollItem
import etalon.sports.ru.extension.runIfBothNonNull
import etalon.sports.ru.more.R as MoreR
import etalon.sports.ru.tags.databinding.ActivityTagBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.enums.TagTypeEnum
import feedadapter.ReactionAdapter
import feedapi.FeedItem
import feedholder.ReactionViewHolder
import likeauth.LikeType
import likeauth.showLikeAuthDialog
import likes.FavoritesViewModel
import likes.LikeHandler
import likesdi.likesModule
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import paging.PagingDirection
import reaction.ReactionPollState
import reaction.ReactionType
import reactionaction.ActionType
import reactiondata.ReactionModel
import reactiondi.reactionsDataModule
import reactiondi.reactionsModule
import reactions.ReactionHandler
import reactions.ReactionService
import reactionui.handleReactionResult
import reactionui.reactionEvent
import resource.Result
import resource.ResultStatus
import screen.reloadScreen
import settings.AppSettings
import share.shareNews
import tagdi.tagModule
import tagfeed.TagViewModel
import etalon.sports.ru.extension.handleError
import ui.openUrl
import ui.showResultError
import ui.showThrowableError
import zeroview.ZeroViewHolder

/**
 * Implements LikeHandler and ReactionHandler so reaction and like-auth outcomes come back here as
 * the onReaction, onMessageReaction and onLikeAuthRequired callbacks.
 */
class TagActivity : BaseActivity(), LikeHandler, ReactionHandler {

    /**
     * Built in onCreate before any observer is registered, because handleResultState calls into it
     * on the first LOADING result.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Created in onCreate; connected in onStart and disconnected in onStop, and used to open
     * external news URLs.
     */
    private var tracker: LinkOpener? = null
    /**
     * Last paging state from a successful load; null after an error, which stops onLoadMore from
     * asking for more pages until a later load succeeds.
     */
    private var pollState: ReactionPollState? = null

    /**
     * Binds lazily to the root view with id ltRoot of the layout named in getLayoutId.
     */
    private val viewBinding by viewBinding(ActivityTagBinding::bind, R.id.ltRoot)

    private val navigator: MatchIntentFactory by inject()
    private val tagViewModel: TagViewModel by viewModel()
    /**
     * Gets this activity as an injection parameter, as reactionService does.
     */
    private val favoritesViewModel: FavoritesViewModel by inject { parametersOf(this) }
    private val appSettings: AppSettings by inject()
    /**
     * Lazy because the intent is only available once the activity exists; becomes an empty string
     * when the extra is missing.
     */
    private val tagId by lazy { intent.extras?.getString("arg_tag_id").orEmpty() }
    /**
     * May be null; getScreenParams then sends an empty type name.
     */
    private val tagType by lazy { intent.extras?.getParcelable<TagTypeEnum>("arg_tag_type") }
    private val reactionService: ReactionService by inject { parametersOf(this) }
    private val tagTitle by lazy { intent.extras?.getString("arg_tag_title").orEmpty() }

    /**
     * Lazy so the callbacks can capture the activity's members; every adapter event is routed to a
     * private handler below.
     */
    private val adapter by lazy {
        ReactionAdapter(
            onLoadMore = {
                pollState?.let {
                    // Example: paging with hasMore true and cursor "c2" requests loadMore(tagId,
                    // "c2"); with hasMore false or no paging state at all, scrolling to the end
                    // does nothing.
                    if (it.hasMore) {
                        tagViewModel.loadMore(tagId, it.cursor)
                    }
                }
            },
            onOptionClick = { link ->
                openLink(link)
            },
            onNewsClick = { news ->
                onNewsClicked(news)
            },
            onCommentClick = { type, id, path ->
                onCommentAction(type, id, path)
            },
            onReactionClick = { type, id, reactionType, count, position ->
                onReactionAction(type, id, reactionType, count, position)
            },
            onPollVote = { newsId, pollId, optionId, optionName ->
                onPollVote(newsId, pollId, optionId, optionName)
            },
            onShareClick = { newsId, deepLink, webLink ->
                onShareNews(newsId, deepLink, webLink)
            },
            onItemsViewed = { ids ->
                onScrollIds(ids)
            },
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_tag

    /**
     * Koin modules for the tag feed, reactions and likes, which the injected members above resolve
     * from.
     */
    override fun getModules(): List<Module> {
        return listOf(tagModule, reactionsModule, reactionsDataModule, likesModule)
    }

    override fun getScreenParams(): Map<String, Any> {
        // Analytics screen parameters are the tag type's lower-case name and the tag id, attached
        // to every event sent through trackEvent.
        return AnalyticsScreen.FEED_TAG.params(tagType?.getNameLowerCase() ?: "", tagId)
    }

    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {

            toolbar.title = tagTitle
            // Back navigation from the toolbar goes through the same path as the system back
            // press.
            toolbar.setNavigationOnClickListener { onBackPressed() }

            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this@TagActivity, BaseR.color.accent))
            swipeRefresh.setOnRefreshListener { refreshTag() }

            // Stored in the field only after its colour is set, so later lifecycle calls see a
            // configured opener.
            val tracker = LinkOpener(this@TagActivity)
            tracker.setColor(ContextCompat.getColor(this@TagActivity, BaseR.color.accent))
            this@TagActivity.tracker = tracker
            // The zero view's retry action reloads the feed from the start, and its report action
            // sends the page as an error notification event.
            zeroViewHolder = ZeroViewHolder(
                layoutZero.root,
                ::refreshTag,
                errorCallback = { page ->
                    trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(page))
                }
            )
            recycler.layoutManager = LinearLayoutManager(this@TagActivity)
            recycler.adapter = adapter

            // First-page results: SUCCESS replaces the whole list, so a pull-to-refresh discards
            // earlier pages.
            tagViewModel.feed.observe(this@TagActivity) { result ->
                if (result == null) {
                    return@observe
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Paging is updated before the items so the next onLoadMore uses the new
                        // cursor.
                        pollState = result.paging
                        swipeRefresh.isRefreshing = false
                        updateProgress(false)
                        handleResultState(result, false)
                        result.data?.let { items ->
                            updateItems(items)
                        }
                    }

                    ResultStatus.ERROR -> {
                        pollState = null
                        updateProgress(false)
                        // With nothing on screen the error goes to the zero view; with items
                        // already shown they stay and the error is reported through
                        // showResultError instead.
                        if (adapter.items.isNullOrEmpty()) {
                            handleResultState(result, true)
                        } else {
                            showErrorResult(result)
                        }
                        swipeRefresh.isRefreshing = false
                    }

                    // EMPTY keeps the previous pollState and hides the zero view, leaving any
                    // current list as it is.
                    ResultStatus.EMPTY -> {
                        updateProgress(false)
                        handleResultState(result, false)
                        swipeRefresh.isRefreshing = false
                    }

                    ResultStatus.LOADING -> {
                        handleResultState(result, false)
                        // While a pull-to-refresh spinner is already showing, no second progress
                        // indicator is added.
                        if (!swipeRefresh.isRefreshing) {
                            updateProgress(true)
                        }
                    }

                    else -> Unit
                }
            }

            // Next-page results use the same handling as the feed, except SUCCESS appends to the
            // current list instead of replacing it.
            tagViewModel.nextPage.observe(this@TagActivity) { result ->
                if (result == null) {
                    return@observe
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        pollState = result.paging
                        swipeRefresh.isRefreshing = false
                        updateProgress(false)
                        handleResultState(result, false)
                        result.data?.let { items ->
                            appendFeedItems(items)
                        }
                    }

                    ResultStatus.ERROR -> {
                        pollState = null
                        updateProgress(false)
                        if (adapter.items.isNullOrEmpty()) {
                            handleResultState(result, true)
                        } else {
                            showErrorResult(result)
                        }
                        swipeRefresh.isRefreshing = false
                    }

                    ResultStatus.EMPTY -> {
                        updateProgress(false)
                        handleResultState(result, false)
                        swipeRefresh.isRefreshing = false
                    }

                    ResultStatus.LOADING -> {
                        handleResultState(result, false)
                        if (!swipeRefresh.isRefreshing) {
                            updateProgress(true)
                        }
                    }

                    else -> Unit
                }
            }

            // Vote results carry the request input; its "newsId" entry locates the news card whose
            // poll must be updated.
            tagViewModel.pollVotes.observe(this@TagActivity) { result ->
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        runIfBothNonNull(result.data, result.inputData) { option, inputData ->
                            val newsId = extractNewsIdFromMap(inputData) ?: return@runIfBothNonNull
                            // A null position means the news is no longer in the list, for example
                            // after a refresh, and the result is dropped.
                            val position = findItemIndexStatic(newsId)
                            if (position != null) {
                                // The cast holds because indexOfItem only matches NewsModel
                                // entries.
                                val item = (adapter.items ?: emptyList())[position] as NewsModel
                                item.contents.firstOrNull { it is PollItem }?.let {
                                    (it as? PollItem)?.poll?.setResult(
                                        tagViewModel.mapPollVote(
                                            option
                                        )
                                    )
                                }
                                // Only the first PollItem of the news is updated, then just that
                                // row is rebound.
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }

                    ResultStatus.ERROR -> {
                        result.inputData?.let { inputData ->
                            val newsId = extractNewsIdFromMap(inputData) ?: return@let
                            val position = findItemIndexStatic(newsId)
                            // Only a view holder currently attached at that position can be reset;
                            // an off-screen row keeps its state.
                            if (position != null) {
                                (recycler.findViewHolderForAdapterPosition(position) as? ReactionViewHolder)?.resetPoll()
                            }
                        }
                        // The error message is shown as a short toast only when there is one.
                        result.error?.message?.let {
                            Toast.makeText(this@TagActivity, it, Toast.LENGTH_SHORT).show()
                        }
                    }

                    ResultStatus.EMPTY -> Unit

                    ResultStatus.LOADING -> Unit

                    else -> Unit
                }
            }

            // Starts the first load after every observer is registered, so the first LOADING
            // result already has a zero view to hide.
            refreshTag()
        }
    }

    /**
     * Returns -1 when no NewsModel with that id is present; non-news feed items never match.
     */
    private fun indexOfItem(newsId: String): Int =
        (adapter.items ?: emptyList()).indexOfFirst {
            it is NewsModel && it.id == newsId
        }

    /**
     * With an empty list the full-screen progress is used; otherwise the adapter shows its own
     * loading state so existing items stay visible.
     */
    private fun updateProgress(show: Boolean) {
        if (adapter.items.isNullOrEmpty()) {
            viewBinding.progress.isVisible = show
        } else {
            adapter.setLoading(show)
        }
    }

    /**
     * Example: 20 shown items plus a page of 10 feed items gives a new list of 30, built from a
     * copy of the current items.
     */
    private fun appendFeedItems(result: List<FeedItem>) {
        val items = (adapter.items ?: emptyList()).toMutableList()
        items.addAll(tagViewModel.mapItems(result))
        adapter.setItems(items)
    }

    /**
     * The mapped page becomes the only content, dropping anything loaded before.
     */
    private fun updateItems(data: List<FeedItem>) {
        adapter.setItems(tagViewModel.mapItems(data).toMutableList())
    }

    // With an empty feed the error is shown in the zero view, otherwise the zero view is hidden
    private fun handleResultState(result: Result<*>, isFeedEmpty: Boolean) {
        // isFeedEmpty is true only when the feed has no items; false always hides the zero
        // view.
        if (isFeedEmpty) {
            // The two passes split the cases: the first only reacts to connection errors, the
            // second only to server errors; any other error, or a null error, leaves the zero view
            // unchanged.
            result.error?.let { error ->
                error.handleError(object : ErrorCallback {
                    override fun onConnectionError() {
                        zeroViewHolder.showConnectionError()
                    }

                    override fun onServerError() {}

                    override fun onOtherError() {}
                })
            }
            result.error?.let { error ->
                error.handleError(object : ErrorCallback {
                    override fun onServerError() {
                        zeroViewHolder.showError(result.error)
                    }

                    override fun onOtherError() {}

                    override fun onConnectionError() {}
                })
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * Used once items are on screen; network and server failures are tracked, and the retry option
     * reloads the whole screen.
     */
    private fun showErrorResult(result: Result<*>) {
        showResultError(
            this,
            result,
            onServerError = { msg ->
                trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(msg))
            },
            onNetworkError = { trackEvent(AnalyticsEvent.ERROR_NETWORK.params()) },
            onRefreshData = {
                reloadAfterError()
            }
        )
    }

    /**
     * Always loads from the first page; the TAG paging direction is passed to the view model for
     * this tag.
     */
    private fun refreshTag() {
        tagViewModel.loadFeed(tagId, PagingDirection.TAG)
    }

    private fun updateReaction(
        action: ReactionModel,
        reaction: ReactionType,
        position: Int
    ) {
        adapter.updateReaction(reaction, action.value, position)
    }

    private fun updateMessageReaction(messageId: String, reaction: ReactionType) {
        adapter.updateMessageReaction(reaction, messageId)
    }

    private fun onNewsClicked(news: NewsModel) {
        // External news with a URL opens through the link opener; external news without a URL
        // falls back to the in-app news screen like any other news.
        if (news.isExternal) {
            if (news.externalUrl.isNullOrEmpty()) {
                openNewsScreen(news = news)
            } else {
                trackNewsOpen(news.externalUrl)
            }
        } else {
            openNewsScreen(news = news)
        }
        // Pending viewed ids are sent on every click, whichever branch ran.
        flushViewedItemsNow()
    }

    private fun trackNewsOpen(url: String?) {
        url?.let { tracker?.open(it) }
    }

    /**
     * The photo label built here always has its external flag false, since onNewsClicked only
     * reaches this for non-external news or external news without a URL.
     */
    private fun openNewsScreen(news: NewsModel) {
        startActivity(
            navigator.newsIntent(
                news.id,
                buildPhotoLabel(news)
            )
        )
    }

    /**
     * The link event is tracked and viewed ids flushed before leaving for the URL.
     */
    private fun openLink(url: String) {
        trackEvent(AnalyticsEvent.LINK.withValue(url))
        flushViewedItemsNow()
        openUrl(this, url)
    }

    private fun onCommentAction(
        type: ObjectType,
        newsId: String,
        target: CommentPath
    ) {
        // The comment target is recorded before the object screen is started, so that screen can
        // read it.
        setCommentTarget(this, target)
        openObjectScreen(type, newsId)
        flushViewedItemsNow()
    }

    private fun openObjectScreen(type: ObjectType, objectId: String) {
        startActivity(navigator.objectIntent(type, objectId))
    }

    private fun onPollVote(
        newsId: String,
        pollId: String,
        optionId: String,
        optionName: String
    ) {
        tagViewModel.vote(newsId, pollId, optionId)
        // The poll vote event carries the poll id as its value plus the chosen option's name under
        // "text".
        trackEvent(AnalyticsEvent.POLL_VOTE.withValue(pollId) + ("text" to optionName))
    }

    private fun onReactionAction(
        typeAction: ActionType,
        type: ObjectType,
        objectId: String,
        userReaction: ReactionType,
        position: Int
    ) {
        reactionService.sendReaction(typeAction, type, objectId, userReaction, position)
    }

    /**
     * The share domain comes from app settings; both the deep link and web link may be null.
     */
    private fun onShareNews(newsId: String, url: String?, webLink: String?) {
        trackEvent(AnalyticsEvent.SHARE_NEWS.withValue(newsId))
        shareNews(this, url, webLink, appSettings.shareDomain)
    }

    /**
     * Returns null when the key is absent or not a String, which makes the poll observer skip the
     * result.
     */
    private fun extractNewsIdFromMap(inputData: Map<Any, Any>): String? {
        return inputData["newsId"] as? String
    }

    /**
     * Turns indexOfFirst's -1 into null so callers branch on null instead of a sentinel.
     */
    private fun findItemIndexStatic(newsId: String): Int? {
        val idx = indexOfItem(newsId)
        return if (idx == -1) null else idx
    }

    /**
     * The label's third flag is true only for external news with a non-empty URL.
     */
    private fun buildPhotoLabel(news: NewsModel): PhotoLabelModel {
        return PhotoLabelModel(
            news.photo,
            LabelModel(
                news.hasVideo,
                news.hasGallery,
                news.isExternal &&
                        !news.externalUrl.isNullOrEmpty(),
                news.labelText
            )
        )
    }

    /**
     * Ids the adapter reports as viewed during scrolling are sent as one SCROLL_VIEW event.
     */
    private fun onScrollIds(ids: ArrayList<String>) {
        trackEvent(AnalyticsEvent.SCROLL_VIEW.withValue(ids))
    }

    /**
     * Both injected services are disposed before the base class tears down the activity.
     */
    override fun onDestroy() {
        favoritesViewModel.dispose()
        reactionService.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        checkConnection()
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        tracker?.connect()
    }

    /**
     * The opener is disconnected and pending viewed ids sent before the activity stops, since it
     * may never come back to the foreground.
     */
    override fun onStop() {
        tracker?.disconnect()
        flushViewedItemsNow()
        super.onStop()
    }

    /**
     * The adapter is updated with the user's reaction first, then the result and any error are
     * handled.
     */
    override fun onMessageReaction(
        messageId: String,
        userReaction: ReactionType,
        e: Throwable?,
        type: ObjectType
    ) {
        updateMessageReaction(messageId, userReaction)
        handleReactionResult(this, userReaction, this, e)
        showThrowableError(
            this,
            e,
            onServerError = { msg ->
                trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(msg))
            },
            onNetworkError = { trackEvent(AnalyticsEvent.ERROR_NETWORK.params()) },
            onRefreshData = {
                reloadAfterError()
            }
        )
    }

    override fun onReaction(
        typeAction: ActionType,
        react: ReactionModel,
        userReaction: ReactionType,
        type: ObjectType,
        position: Int
    ) {
        updateReaction(react, userReaction, position)

        // Only a RATE action on a news item counts as a news like for favorites; the analytics
        // event is sent for every reaction.
        if (typeAction == ActionType.RATE && type == ObjectType.NEWS) {
            favoritesViewModel.onRate(LikeType.NEWS)
        }
        reactionEvent(typeAction, react, "content")
            .also { trackEvent(it) }
    }

    override fun onLikeAuthRequired(type: LikeType) {
        // When the user acts on the auth dialog, the view model records it as shown.
        showLikeAuthDialog(this, this, MoreR.string.news_like_auth, "news_like") {
            favoritesViewModel.setDialogShown(true)
        }
    }

    /**
     * Clearing after sending keeps an id from being reported twice; with no viewed ids nothing is
     * sent.
     */
    private fun flushViewedItemsNow() {
        if (adapter.viewedIds.isNotEmpty()) {
            trackEvent(AnalyticsEvent.SCROLL_VIEW.withValue(adapter.viewedIds))
            adapter.clearViewedIds()
        }
    }

    /**
     * Viewed ids are sent first, because the reload rebuilds the screen and would discard them.
     */
    private fun reloadAfterError() {
        flushViewedItemsNow()
        reloadScreen(this, viewBinding.ltRoot, true)
    }

    companion object
}
