/*
 * Shows a scrolling feed of news or blog posts, mixed with a match teaser, betting offers, a
 * header, a promo banner and ads, and keeps it in step with live match events, reactions and
 * counter changes. Pages arrive through showFeed, called by the injected FeedPresenter through the
 * FeedView interface; each page is posted to the list and merged by appendItems into a copy of the
 * adapter's items, which is then submitted whole. onViewCreated picks feedType, wires the list,
 * subscribes to EventBus twice and requests the first page. resume and pause restart and stop the
 * live match subscription, and onDestroy tears down the presenters and unregisters the share
 * receiver registered in onCreate.
 */
package etalon.sports.ru.feed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import browser.CustomTabsHelper
import counters.BookmarkChanged
import counters.CommentsCountChanged
import counters.RatingChanged
import databinding.FragmentNewsListBinding
import etalon.sports.ru.analytics.AnalyticsScreen
import etalon.sports.ru.FeedHostListener
import etalon.sports.ru.LanguageProvider
import etalon.sports.ru.ObjectType
import etalon.sports.ru.Resource
import etalon.sports.ru.Status as ResourceStatus
import etalon.sports.ru.StartTabProvider
import etalon.sports.ru.ads.AdItem
import etalon.sports.ru.ads.AdsManager
import etalon.sports.ru.ads.BannerFrequency
import etalon.sports.ru.ads.NativeAdItem
import etalon.sports.ru.ads.banner.BannerItem
import etalon.sports.ru.ads.natives.NativeAdsHelper
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.auth.ui.other.showAuthSnackbar
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.base.ui.LifecycleAwareFragment
import etalon.sports.ru.betting.module.bettingModule
import etalon.sports.ru.blogs.BlogsAuthItem
import etalon.sports.ru.blogs.BlogsViewModel
import etalon.sports.ru.blogs.module.blogsModule
import etalon.sports.ru.comment.module.commentModule
import etalon.sports.ru.complaint.ComplaintPresenter
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.config.RemoteConfig
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.ShareChooserReceiver
import etalon.sports.ru.content.billing.PromoBannerItem
import etalon.sports.ru.content.enums.ContentType
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.experimental.invite.InviteHelper
import etalon.sports.ru.experimental.invite.inviteModule
import etalon.sports.ru.experimental.rateapp.RateAppItem
import etalon.sports.ru.experimental.rateapp.openMarket
import etalon.sports.ru.experimental.rateapp.openMarketInBrowser
import etalon.sports.ru.experimental.rateapp.rateAppModule
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.isToday
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.extension.sanitizeText
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.toScore
import etalon.sports.ru.feed.module.feedMatchModule
import etalon.sports.ru.feed.module.feedModule
import etalon.sports.ru.feed.module.feedRepositoryModule
import etalon.sports.ru.feed.teaser.compact.`new`.MatchesCarouselItem
import etalon.sports.ru.match.item.summary.MatchBigTeaserModel
import etalon.sports.ru.match.item.summary.SpaceItem
import etalon.sports.ru.match.module.matchDataModule as matchRepositoryModule
import etalon.sports.ru.match.module.matchNetworkModule as matchModule
import etalon.sports.ru.match.module.matchSubscriptionModule
import etalon.sports.ru.more.notification.NotificationPresenter
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationDialogType
import etalon.sports.ru.more.notification.dialog.showNotificationsDialog
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.NewsViewModel
import etalon.sports.ru.news.list.NewsViewHolder
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.news.post.PostChangedEvent
import etalon.sports.ru.other.EventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import etalon.sports.ru.rate.RatePresenter
import etalon.sports.ru.rate.RateView
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateRepositoryModule
import etalon.sports.ru.user.UserPresenter
import etalon.sports.ru.user.UserView
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.module.userRepositoryModule
import etalon.sports.ru.user.module.userSessionModule
import feeditems.BlogPostItem
import feeditems.FeedHeaderItem
import feeditems.NewsItem
import feeditems.ReactionBlock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import matches.FeedMatchModel
import matchevents.GoalScored
import matchevents.MatchEvent
import matchevents.MatchFinished
import matchevents.MatchStarted
import matchevents.PenaltyScored
import matchevents.ScoreChanged
import models.DeletedPost
import models.ReactionOption
import offers.Offers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import rating.ReactionAction
import rating.UserReaction
import reaction.Reaction
import reactionhelpers.reactionEvent
import reactionhelpers.showReactionError
import reactions.ReactionChangedEvent
import score.MatchScoreEvent
import status.MatchStatus
import team.FormResult
import team.LogoInfo
import teaser.MatchHeader
import teaser.SideInfo
import teaser.TeamInfo
import teaser.TournamentInfo
import zeroview.ZeroViewHolder
import java.util.Date
import java.util.Locale
import etalon.sports.ru.complaint.R as ComplaintR
import etalon.sports.ru.more.R as MoreR
import resources.R as RB

/**
 * Implements five view interfaces so the presenters, each injected with this fragment as a
 * parameter, can call back into it. The feed's items live in feedAdapter; this class rebuilds and
 * resubmits them.
 */
class FeedFragment :
    LifecycleAwareFragment(),
    FeedView,
    UserView,
    ComplaintView,
    NotificationView,
    RateView {
    /**
     * These three are set in onAttach by casting the host context, and stay null when the host
     * does not implement the interface, so every use goes through a safe call.
     */
    private var parentListener: FeedHostListener? = null
    private var host: LanguageProvider? = null
    private var feedSource: StartTabProvider? = null
    /**
     * Set only by onUserLoaded. Null means no signed-in user; createPost, shouldShowBlogsAuth and
     * the adapter's user callback read it at call time.
     */
    private var authorizedUser: UserAuthorizedModel? = null
    /**
     * The match whose live events drive the teaser. It is set in appendItems, its status is
     * changed in onMatchEvent, and resume reads it to renew the subscription.
     */
    private var currentMatch: FeedMatchModel? = null
    /**
     * Created in onCreate only when an activity is present, then bound in onStart and unbound in
     * onStop. It is separate from itemCustomTabs, which follows onResume and onPause.
     */
    private var customTabs: CustomTabsHelper? = null
    /**
     * Assigned in onViewCreated before the first load is requested. showEmpty and showError must
     * not run before that, or the lateinit access throws.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Holds both EventBus subscriptions. clear() in onDestroyView disposes them but leaves the
     * container usable, so a recreated view can add new ones.
     */
    private val busSubscriptions = CompositeDisposable()

    private val viewBinding by viewBinding(FragmentNewsListBinding::bind)

    // The flavor name is compared with the clubs that have a German feed
    private val isGermanFeedEnabled by lazy {
        host?.language() == "de" && ("manutd" == "fcbarcelona" || "manutd" == "realmadrid")
    }

    private val isNewsFeedEnabled by lazy { false }

    /**
     * Persisted flag, true until a blogs page builds its header in appendItems. After that the
     * news header badge stays hidden.
     */
    private var isNeedToShowNewBlogsBadge by preferences.booleanPreference("is_need_to_show_new_blogs_badge", true)

    private val navigator: MatchIntentFactory by inject()

    /**
     * Resolved on first access. nowSeconds is read once at that moment, and 20 matches the
     * page-size threshold appendItems uses to decide whether more pages may follow.
     */
    private val presenter: FeedPresenter by inject { parametersOf(nowSeconds, 20, this) }

    private val userModel: UserPresenter by inject { parametersOf(this) }

    private val rateModel: RatePresenter by inject { parametersOf(this) }

    private val newsViewModel: NewsViewModel by viewModel()

    private val notificationViewModel: NotificationPresenter by inject { parametersOf(this) }

    private val complaintViewModel: ComplaintPresenter by inject { parametersOf(this) }

    private val blogsViewModel: BlogsViewModel by viewModel()

    /**
     * Registered with the activity in onCreate under the "app_chooser_receiver" action and
     * unregistered in onDestroy.
     */
    private val shareReceiver: BroadcastReceiver = ShareChooserReceiver(analytics)

    /**
     * Starts as NEWS and is set again in onViewCreated; the adapter can also change it through its
     * callback. It selects the load and retry calls, feedName, the banner frequency, the header
     * and the analytics screen parameters.
     */
    private var feedType = ContentType.NEWS

    /**
     * Built anew for each view of the fragment, as a layout manager serves one list only.
     */
    private val manager get() = object : LinearLayoutManager(activity) {
        // Predictive animations are off. Together with itemAnimator = null in onViewCreated, list
        // changes appear without item animation, except where TransitionManager is started first.
        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

    /**
     * Lazy, so the list view and feedName are captured on first access, which is the setAdUnit
     * call in onViewCreated after feedType has been chosen.
     */
    private val nativeAdsHelper by lazy { NativeAdsHelper(viewBinding.rvNews, feedName, preferences) }

    private val inviteHelper by lazy {
        InviteHelper(this, this, viewBinding.rvNews) { refreshFeed() }
    }

    /**
     * Used by the adapter's URL callback. It needs an attached context when first touched and is
     * bound in onResume and unbound in onPause.
     */
    private val itemCustomTabs by lazy {
        CustomTabsHelper(requireContext()).apply {
            setToolbarColor(ContextCompat.getColor(requireContext(), RB.color.accent))
        }
    }

    /**
     * Read-only session counter, default 0. appendItems shows the news badge only when it is even.
     */
    private val countSessions by preferences.intPreference("count_sessions", 0)

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. Whatever
     * the result code, an "id" extra in the returned intent removes that post from the list.
     */
    private val registerResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            tryToDeleteBlogPost(result.data)
        }

    /**
     * Built on first access with callbacks. The lambdas read feedType, authorizedUser,
     * currentMatch and the host language each time they run, so the adapter always sees the
     * current values, not the values from construction.
     */
    private val feedAdapter by lazy {
        FeedAdapter(
            presenter::loadMore,
            presenter::loadMatches,
            ::editBlogPost,
            ::createPost,
            ::openContent,
            ::openUrl,
            ::openMatch,
            ::openPhoto,
            ::refreshFeed,
            ::sendViewedItems,
            ::onRateAppShown,
            ::sendRateFeedback,
            { type: ContentType -> feedType = type },
            ::removeRateAppItem,
            ::onRateAppAccepted,
            ::onRateAppDeclined,
            ::sendEvent,
            ::updateNewsItem,
            { url: String -> itemCustomTabs.openUrl(url) },
            { parentListener?.onBlogsSelected() },
            { feedType },
            { authorizedUser },
            { postId: String -> blogsViewModel.deletePost(postId) },
            { messageId: String -> rateModel.loadReactions(messageId) },
            ::showAuthRequest,
            ::retryFeed,
            ::openProfile,
            ::openSettings,
            ::showOffers,
            ::clearFeed,
            ::addExtraItems,
            { currentMatch },
            { host?.language() },
            { startActivity(navigator.promoIntent()) },
            { notificationViewModel.setNotificationsEnabled(true) },
            { viewBinding.rvNews.smoothScrollToPosition(0) },
            ::showUserBlocked,
            ::showNotificationDialog,
            ::showComplaintSnackbar,
            preferences,
            complaintViewModel::openComplaint,
            ::onUserLoaded,
        )
    }

    /**
     * Unix time in whole seconds, computed anew on every read; for example 12345678 ms gives
     * 12345.
     */
    private val nowSeconds: Long
        get() = Date().time / 1000

    /**
     * The name is fixed to the feed type; any type other than NEWS gives "blogsfeed".
     */
    private val feedName: String
        get() = if (feedType == ContentType.NEWS) "newsfeed" else "blogsfeed"

    /**
     * A null match is ignored. A not-started or live match is subscribed to, a finished one is
     * unsubscribed, and any other status leaves the subscription as it is.
     */
    private fun updateMatchSubscription(match: FeedMatchModel?) {
        if (match != null) {
            when (match.status) {
                MatchStatus.NOT_STARTED -> presenter.subscribeToMatch(match.id)
                MatchStatus.LIVE -> presenter.subscribeToMatch(match.id)
                MatchStatus.RESULT -> presenter.unsubscribeFromMatch()
                else -> {}
            }
        }
    }

    /**
     * Turns the -1 "not found" result of findNewsPosition into null, for use with the elvis
     * returns in handleReactionState.
     */
    private fun findNewsPositionOrNull(newsId: String): Int? {
        val position = findNewsPosition(newsId)
        return if (position != -1) position else null
    }

    /**
     * Handles reaction changes from EventBus. The first NewsItem with a matching id has its
     * reaction block changed in place and is then passed to the adapter to redraw; if the item is
     * not in the list, nothing happens.
     */
    private fun updateNewsReaction(event: ReactionChangedEvent) {
        val newsItem = feedAdapter.items
            .filterIsInstance<NewsItem>()
            .firstOrNull { it.id == event.newsId }
        if (newsItem != null) {
            val reactionBlock = newsItem.blocks.firstOrNull { it is ReactionBlock } as ReactionBlock?
            reactionBlock?.reaction?.updateReaction(event.reaction)
            updateNewsItem(newsItem)
        }
    }

    /**
     * Removes every RateAppItem from a copy of the adapter's current items. The delayed transition
     * is started before the submit, so the removal is animated.
     */
    private fun removeRateAppItem() {
        val items = feedAdapter.currentItems.toMutableList()
        items.removeAll { it is RateAppItem }
        TransitionManager.beginDelayedTransition(viewBinding.rvNews)
        feedAdapter.submitItems(items)
    }

    private fun isBlogsStartTab(): Boolean {
        // The host's start tab is compared with the enum name in lower case, so a tab value of
        // "blogs" selects the blogs feed. A null feedSource gives false.
        return feedSource?.startTab() == ContentType.BLOGS.name.lowercase(Locale.getDefault())
    }

    /**
     * True while the list holds no ContentItem, as on the first page or after clearFeed, or when
     * it ends with the SpaceItem added after a match teaser. For example, an empty list gives
     * true, and a list of 20 news items gives false, so later pages get no header, promo or
     * banners.
     */
    private fun shouldAddExtraItems(items: List<Any>): Boolean {
        return items.filterIsInstance<ContentItem>().isEmpty() || isLastItemSpace(items)
    }

    private fun isLastItemSpace(items: List<Any>): Boolean = items.lastOrNull() is SpaceItem

    private fun shouldShowBlogsAuth(): Boolean {
        // Only the blogs feed asks for sign-in, and only when there is no user or the user has no
        // id.
        return feedType == ContentType.BLOGS && authorizedUser?.id == null
    }

    private fun editBlogPost(item: BlogPostItem) {
        registerResult.launch(navigator.blogPostEditIntent(item.id))
    }

    private fun createPost() {
        // "try_new" is sent on every attempt; "non_auth" is sent as well when no user is signed
        // in, and the sign-in snackbar replaces the editor.
        val event = AnalyticsEvent.TO_POST_EDITOR_CREATE
        sendEvent(event.withValue("try_new"))
        if (authorizedUser != null) {
            presenter.openPostEditor()
        } else {
            sendEvent(event.withValue("non_auth"))
            showAuthRequest()
        }
    }

    private fun openContent(type: ObjectType, id: String) {
        startActivity(navigator.contentIntent(type, id))
    }

    private fun openUrl(url: String?) {
        // A null URL is ignored, and so is any URL when customTabs was never created.
        if (url != null) {
            customTabs?.openUrl(url)
        }
    }

    private fun openMatch(match: FeedMatchModel) {
        startActivity(
            navigator.matchIntent(
                match.id,
                match.tournament?.id,
                match.homeSide?.team?.id,
                match.awaySide?.team?.id,
            )
        )
    }

    private fun openPhoto(item: NewsItem) {
        // The label is shown only when the item's flag is set and its text is non-empty.
        val hasLabel = item.hasLabel && !item.labelText.isNullOrEmpty()
        val label = LabelModel(item.isTop, item.isImportant, hasLabel, item.labelColor)
        startActivity(navigator.photoIntent(item.id, PhotoLabelModel(item.photo, label)))
    }

    private fun retryFeed() {
        // Retries the current feed type from the current time.
        when (feedType) {
            ContentType.NEWS -> presenter.retryNews(nowSeconds)
            ContentType.BLOGS -> presenter.retryBlogs(nowSeconds)
        }
    }

    private fun sendViewedItems() {
        // Sends the batch of viewed items once and then clears it, so no item is reported twice.
        // An empty batch sends nothing.
        if (feedAdapter.viewedItems.isNotEmpty()) {
            sendEvent(AnalyticsEvent.SCROLL_VIEW.withValue(feedAdapter.viewedItems))
            feedAdapter.clearViewedItems()
        }
    }

    private fun showFeedItems(hasItems: Boolean, data: List<Any>) {
        // The list is hidden when hasItems is false, but the data is still appended. The append is
        // posted so it runs after the list's pending work.
        viewBinding.rvNews.visibility = if (hasItems) View.VISIBLE else View.GONE
        viewBinding.rvNews.post { appendItems(data) }
    }

    private fun appendItems(data: List<Any>) {
        // An empty page changes nothing, not even the load-more state.
        if (data.isEmpty()) return
        val newItems = data.toMutableList()
        // Works on copies; the adapter only sees the finished list submitted at the end.
        val items = feedAdapter.items.toMutableList()
        val first = newItems.first()
        // A leading match model becomes currentMatch and is subscribed to. It is then removed from
        // the page and replaced by a teaser, a space, and an optional offer and betting item,
        // appended to the existing items ahead of the page.
        if (first is FeedMatchModel) {
            currentMatch = first
            presenter.subscribeToMatch(first.id)
            newItems.removeAt(0)
            addMatchTeaser(items, first)
            addSpace(items)
            addOffer(items, first)
            addBetting(items, first)
        }
        // The carousel item itself stays in the page. If none of its matches qualifies,
        // currentMatch keeps its previous value.
        if (first is MatchesCarouselItem) {
            // The first live match, or a match that starts today, gets the live updates
            val activeMatch = first.matches.firstOrNull {
                it.status == MatchStatus.LIVE || (it.status == MatchStatus.NOT_STARTED && isToday(it.startTime))
            }
            if (activeMatch != null) {
                currentMatch = activeMatch
                presenter.subscribeToMatch(activeMatch.id)
            }
        }
        // Counted after a leading match model has been removed. A page of 20 or more items enables
        // loading more; 19 marks the end of the feed.
        setLoadMoreEnabled(newItems.size >= 20)
        // Everything in this block is added only to a first page, as decided by
        // shouldAddExtraItems.
        if (shouldAddExtraItems(items)) {
            addNativeAds(newItems)
            if (!isGermanFeedEnabled && !isNewsFeedEnabled) {
                // The header goes right before the first news or blog post, or at the end if there
                // is none. The badge shows only on news with the flag still set and an even
                // session count, for example 4 but not 3.
                val position = findFirstContentPosition(newItems)
                val header = FeedHeaderItem(isLastItemSpace(items), feedType)
                header.setBadgeVisible(
                    isNeedToShowNewBlogsBadge && countSessions % 2 == 0 && feedType == ContentType.NEWS
                )
                if (feedType == ContentType.BLOGS) {
                    isNeedToShowNewBlogsBadge = false
                }
                newItems.add(position, header)
            }
            if (shouldShowBlogsAuth()) {
                // Recomputed after the header insert, so the sign-in item lands between the header
                // and the first post.
                newItems.add(findFirstContentPosition(newItems), BlogsAuthItem())
            }
            // An empty text, or the text "null", adds no promo banner.
            val promoText = RemoteConfig.getPromoBannerText()
            if (promoText.isNotEmpty() && promoText != "null") {
                // The banner goes at index 5, or at the end when the page holds fewer than 5
                // items at this point.
                newItems.add(minOf(5, newItems.size), PromoBannerItem(promoText))
            }
            // This is -1 when the page has no content or banner item; the value is passed on to
            // AdsManager.insertBanners as is.
            val firstContentIndex = newItems.indexOfFirst { it is ContentItem || it is BannerItem }
            AdsManager.insertBanners(newItems, "feed", firstContentIndex)
        }
        items.addAll(newItems)
        // The news frequency comes from remote config; the blogs feed always uses the fixed
        // "veryfewbannersandroid" setting.
        val frequency = when (feedType) {
            ContentType.NEWS -> BannerFrequency.from(RemoteConfig.getNewsBannerFrequency())
            ContentType.BLOGS -> BannerFrequency.from("veryfewbannersandroid")
        }
        // Native ads are interleaved only for users with ads enabled and no premium. Counting
        // starts at the last AdItem's index, or at 0. Before a ContentItem at or past
        // contentIndex, an ad is added when sinceLastAd equals frequency.interval(contentIndex).
        // For example, with an interval of 3, no earlier ads and five content items, the output is
        // C C C Ad C C.
        val result: List<Any> = if (AdsManager.isEnabled() && !AdsManager.isPremium()) {
            val lastAdIndex = items.indexOfLast { it is AdItem }
            var contentIndex = if (lastAdIndex != -1) lastAdIndex else 0
            val itemsWithAds = ArrayList<Any>()
            var sinceLastAd = 0
            for (index in items.indices) {
                if (items[index] is ContentItem && index >= contentIndex) {
                    if (sinceLastAd == frequency.interval(contentIndex)) {
                        itemsWithAds.add(NativeAdItem())
                        sinceLastAd = 0
                    }
                    // contentIndex starts as a list index and then grows by one per counted
                    // content item; it is also the value passed to interval.
                    contentIndex++
                    sinceLastAd++
                }
                itemsWithAds.add(items[index])
            }
            itemsWithAds
        } else {
            items.toList()
        }
        feedAdapter.submitItems(result)
        // Called after every submitted page, including pages that are not the first.
        presenter.onItemsShown()
    }

    private fun onRateAppShown() {
        // Records that the prompt was shown and when, in milliseconds, before sending the
        // analytics event.
        presenter.setRateAppShown(true)
        presenter.setRateAppShowTime(Date().time)
        sendEvent(AnalyticsEvent.RATE_APP_SHOW.params())
    }

    private fun showAuthRequest() {
        sendViewedItems()
        showAuthSnackbar(this, viewBinding.ltRoot, true)
    }

    /**
     * On success, the returned option and the request params must both be present, and the params
     * must hold a "newsId" found in the list; otherwise the update is dropped. The position can
     * only point at a NewsItem, so the cast holds. The block is changed in place and then that row
     * is redrawn.
     */
    private fun handleReactionState(binding: FragmentNewsListBinding, state: Resource<*>) {
        when (state.status) {
            ResourceStatus.SUCCESS -> {
                safeLet(state.data as ReactionOption?, state.params) { option, params ->
                    val newsId = newsIdFrom(params) ?: return@safeLet
                    val position = findNewsPositionOrNull(newsId) ?: return@safeLet
                    val newsItem = feedAdapter.items[position] as NewsItem
                    val reactionBlock = newsItem.blocks.firstOrNull { it is ReactionBlock } as ReactionBlock?
                    reactionBlock?.reaction?.updateReaction(newsViewModel.toReaction(option))
                    feedAdapter.notifyItemChanged(position)
                }
            }
            ResourceStatus.ERROR -> {
                // On error, the row's reaction is reset only if its view holder is on screen. A
                // toast follows only when there is an error message and the fragment has an
                // activity.
                val params = state.params
                if (params != null) {
                    val newsId = newsIdFrom(params)
                    if (newsId != null) {
                        val position = findNewsPositionOrNull(newsId)
                        if (position != null) {
                            val holder = binding.rvNews.findViewHolderForAdapterPosition(position)
                            if (holder is NewsViewHolder) {
                                holder.resetReaction()
                            }
                        }
                    }
                }
                val message = state.error?.message ?: return
                val activity = activity ?: return
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private fun refreshFeed() {
        // Loads the first page of the current feed type from the current time.
        when (feedType) {
            ContentType.NEWS -> presenter.loadNews(nowSeconds)
            ContentType.BLOGS -> presenter.loadBlogs(nowSeconds)
        }
    }

    private fun handleDeletePostState(binding: FragmentNewsListBinding, state: Resource<*>) {
        // Loading shows the progress block, and every other handled status hides it. A successful
        // delete without a post id leaves the list as it is.
        when (state.status) {
            ResourceStatus.SUCCESS -> {
                binding.progressBlock.visibility = View.GONE
                val postId = (state.data as DeletedPost?)?.id ?: return
                TransitionManager.beginDelayedTransition(binding.rvNews)
                feedAdapter.removeItem(postId)
            }
            ResourceStatus.ERROR -> {
                binding.progressBlock.visibility = View.GONE
                val context = context ?: return
                Toast.makeText(context, RB.string.error_common, Toast.LENGTH_SHORT).show()
            }
            ResourceStatus.LOADING -> {
                binding.progressBlock.visibility = View.VISIBLE
            }
            ResourceStatus.EMPTY -> {
                binding.progressBlock.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun onCountersEvent(event: Any) {
        // Receives the same bus stream as onBusEvent through a second subscription; events of
        // other types are ignored.
        if (event is CommentsCountChanged) {
            feedAdapter.updateCommentsCount(event.id, event.type, event.count)
        } else if (event is BookmarkChanged) {
            feedAdapter.updateBookmark(event.id, event.isBookmarked)
        } else if (event is RatingChanged) {
            feedAdapter.updateRating(event.id, event.type, event.rating)
        }
    }

    private fun onRefresh() {
        sendEvent(AnalyticsEvent.PTR.params())
        refreshFeed()
    }

    private fun addBetting(items: MutableList<Any>, match: FeedMatchModel) {
        // The match's betting item is added only when remote config enables betting.
        if (RemoteConfig.isBettingEnabled()) {
            val betting = match.betting
            if (betting != null) {
                items.add(betting)
            }
        }
    }

    private fun onBusEvent(event: Any) {
        if (event is PostChangedEvent) {
            onPostChanged(event)
        }
        if (event is ReactionChangedEvent) {
            updateNewsReaction(event)
        }
    }

    private fun addOffer(items: MutableList<Any>, match: FeedMatchModel) {
        // Only the first offer is used. Its status is set from the match status before it is
        // added, so the offer object itself is changed.
        if (RemoteConfig.isBettingEnabled() && match.offers.isNotEmpty()) {
            val offer = match.offers.first()
            offer.updateStatus(match.status)
            items.add(offer)
        }
    }

    private fun addSpace(items: MutableList<Any>) {
        // Placed right after the teaser. When nothing follows it, it makes shouldAddExtraItems
        // true for the same page.
        items.add(SpaceItem(33))
    }

    private fun addNativeAds(items: MutableList<Any>) {
        // Passes position 5 and the page list to the presenter's addExtraItems.
        addExtraItems(5, items)
    }

    private fun sendRateFeedback(text: String) {
        // The same sanitized text goes to analytics and to the presenter.
        val feedback = text.sanitizeText()
        sendEvent(AnalyticsEvent.RATE_APP_FEEDBACK_SUBMIT.withValue(feedback))
        presenter.sendFeedback(feedback)
    }

    private fun addMatchTeaser(items: MutableList<Any>, match: FeedMatchModel) {
        items.add(toMatchTeaser(match))
    }

    private fun setLoadMoreEnabled(isEnabled: Boolean) {
        feedAdapter.setLoadMoreEnabled(isEnabled)
    }

    /**
     * Missing tournament or team fields become "", missing scores and penalties 0, and missing
     * form an empty list. So a match with no away side still gives a teaser, with an empty away
     * name and a score of 0.
     */
    private fun toMatchTeaser(match: FeedMatchModel): MatchBigTeaserModel {
        val tournament = TournamentInfo(match.tournament?.id ?: "", match.tournament?.name ?: "")
        val header = MatchHeader(tournament)
        val homeTeam = TeamInfo(
            match.homeSide?.team?.id ?: "",
            match.homeSide?.team?.name ?: "",
            LogoInfo(match.homeSide?.team?.logo?.url ?: ""),
            LogoInfo(match.homeSide?.team?.logoDark?.url ?: ""),
            match.homeSide?.team?.lastFive?.map { FormResult(it.result) } ?: emptyList(),
        )
        val home = SideInfo(match.homeSide?.score ?: 0, match.homeSide?.penalty ?: 0, homeTeam)
        val awayTeam = TeamInfo(
            match.awaySide?.team?.id ?: "",
            match.awaySide?.team?.name ?: "",
            LogoInfo(match.awaySide?.team?.logo?.url ?: ""),
            LogoInfo(match.awaySide?.team?.logoDark?.url ?: ""),
            match.awaySide?.team?.lastFive?.map { FormResult(it.result) } ?: emptyList(),
        )
        val away = SideInfo(match.awaySide?.score ?: 0, match.awaySide?.penalty ?: 0, awayTeam)
        return MatchBigTeaserModel(match.id, match.status, match.score, header, match.startTime, home, away, true)
    }

    private fun findNewsPosition(newsId: String): Int {
        // Looks only at NewsItem entries and returns -1 when none has the id.
        return feedAdapter.items.indexOfFirst { it is NewsItem && it.id == newsId }
    }

    private fun showSnackbar(textRes: Int, iconRes: Int, actionTextRes: Int? = null, action: () -> Unit = {}) {
        viewBinding.ltRoot.showSnackbar(textRes, iconRes, actionTextRes, action)
    }

    private fun tryToDeleteBlogPost(intent: Intent?) {
        if (intent != null) {
            val postId = intent.getStringExtra("id")
            if (postId != null) {
                TransitionManager.beginDelayedTransition(viewBinding.rvNews)
                feedAdapter.removeItem(postId)
            }
        }
    }

    private fun onPostChanged(event: PostChangedEvent) {
        presenter.onPostChanged(event.postId)
    }

    /**
     * Each RateAppItem is swapped for a fresh instance from the factory, and other items keep
     * their places.
     */
    private fun replaceRateAppItem(factory: () -> RateAppItem) {
        val items = feedAdapter.currentItems.toMutableList()
        items.forEachIndexed { index, item ->
            if (item is RateAppItem) {
                items[index] = factory()
            }
        }
        feedAdapter.submitItems(items)
    }

    private fun findFirstContentPosition(items: List<Any>): Int {
        // For example, a list of a carousel, a header and then news gives 2, and a list with no
        // posts gives its size, which means append at the end.
        val position = items.indexOfFirst { it is NewsItem || it is BlogPostItem }
        return if (position != -1) position else items.size
    }

    private fun updateReaction(reaction: Reaction, userReaction: UserReaction, position: Int) {
        feedAdapter.updateReaction(userReaction, reaction.value, position)
    }

    private fun newsIdFrom(params: Map<Any, Any?>): String? {
        // Returns null when the key is missing or its value is not a String.
        return params["newsId"] as? String
    }

    private fun revertReaction(messageId: String, userReaction: UserReaction) {
        feedAdapter.revertReaction(userReaction, messageId)
    }

    override fun showFeed(hasItems: Boolean, data: List<Any>) {
        // Switches to the main thread and drops the page when the fragment is no longer added, as
        // the view binding may be gone.
        runOnMainThread {
            if (isAdded) {
                viewBinding.ltNewsProgress.root.visibility = View.GONE
                showFeedItems(hasItems, data)
            }
        }
    }

    /**
     * Modules this fragment needs for its injected presenters and view models.
     */
    override fun koinModules(): List<Module> {
        return listOf(
            feedModule,
            newsModule,
            blogsModule,
            commentModule,
            matchModule,
            matchRepositoryModule,
            matchSubscriptionModule,
            rateModule,
            rateRepositoryModule,
            rateAppModule,
            inviteModule,
            notificationModule,
            userModule,
            userRepositoryModule,
            userSessionModule,
            bettingModule,
            feedRepositoryModule,
            feedMatchModule,
        )
    }

    override fun layoutId(): Int = R.layout.fragment_news_list

    override fun showOffers(offers: Offers) {
        // Inserts the offers at index 6 only when betting is on, the list has more than 6 items
        // and index 6 is not already Offers. With 5 items the list is resubmitted unchanged.
        if (RemoteConfig.isBettingEnabled()) {
            val items = feedAdapter.items.toMutableList()
            if (items.size > 6 && items[6] !is Offers) {
                items.add(6, offers)
            }
            feedAdapter.submitItems(items)
        }
    }

    override fun onReactionSent(
        action: ReactionAction,
        reaction: Reaction,
        userReaction: UserReaction,
        type: ObjectType,
        position: Int,
    ) {
        // The reaction is applied to the list first. A RATE on news content then lets the
        // notification presenter decide whether to prompt.
        updateReaction(reaction, userReaction, position)
        if (action == ReactionAction.RATE && type == ObjectType.NEWS) {
            notificationViewModel.onContentRated(NotificationDialogType.NEWS)
        }
        sendEvent(reactionEvent(action, reaction, "content"))
    }

    override fun onUserLoaded(user: UserAuthorizedModel?) {
        authorizedUser = user
    }

    override fun updateRateApp(isPositive: Boolean) {
        replaceRateAppItem { RateAppItem(isPositive) }
    }

    override fun openSettings() {
        startActivity(navigator.settingsIntent())
    }

    override fun onReactionFailed(
        messageId: String,
        userReaction: UserReaction,
        error: Throwable?,
        type: ObjectType,
    ) {
        // The optimistic reaction is reverted before the error is shown. handleError then routes
        // server, network and sign-in errors to the three callbacks.
        revertReaction(messageId, userReaction)
        showReactionError(this, userReaction, requireContext(), error)
        handleError(
            requireContext(),
            error,
            { text: String -> sendEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
            { sendEvent(AnalyticsEvent.ERROR_NETWORK.params()) },
            { showAuthRequest() },
        )
    }

    override fun updateNewsItem(item: NewsItem) {
        feedAdapter.updateItem(item)
    }

    override fun pause() {
        // Flushes the viewed items, pauses the ads and drops the match subscription. The coroutine
        // runs in GlobalScope, so it is not cancelled with the fragment.
        sendViewedItems()
        nativeAdsHelper.pause()
        GlobalScope.launch {
            presenter.unsubscribeFromMatch()
        }
    }

    override fun sendEvent(event: Map<String, Any>) {
        analytics.track(event, screenParams())
    }

    override fun openProfile(userId: String) {
        startActivity(navigator.profileIntent(userId))
    }

    override fun clearFeed() {
        // Empties the list, which also makes shouldAddExtraItems true for the next page.
        feedAdapter.submitItems(emptyList())
    }

    override fun showComplaintSnackbar(complaintId: String, reason: String) {
        showSnackbar(RB.string.complaint_title, RB.drawable.ic_warning, RB.string.action_send) {
            complaintViewModel.sendComplaint(complaintId, reason)
        }
    }

    /**
     * Score changes update both the match row and the teaser and are rebroadcast on EventBus.
     * GoalScored and PenaltyScored are checked only inside the ScoreChanged branch, so they take
     * effect only when the payload is also a ScoreChanged.
     */
    override fun onMatchEvent(matchId: String, event: MatchEvent) {
        val payload = event.payload
        if (payload is ScoreChanged) {
            feedAdapter.updateMatchScore(matchId, payload)
            feedAdapter.updateTeaserScore(payload)
            EventBus.send(MatchScoreEvent(matchId, payload.score.toScore()))
            if (payload is GoalScored) {
                // A goal rewrites the stored match score and sides only when a scorer or an
                // assistant is named.
                if (payload.scorer != null || payload.assistant != null) {
                    val match = feedAdapter.findMatch(matchId)
                    if (match != null) {
                        match.score = payload.score.toString()
                        safeLet(match.homeSide, match.awaySide) { home, away ->
                            feedAdapter.updateMatchSides(matchId, home, away)
                        }
                    }
                }
            }
            if (event.payload is PenaltyScored) {
                val match = feedAdapter.findMatch(matchId)
                if (match != null) {
                    match.score = payload.score.toString()
                    safeLet(match.homeSide, match.awaySide) { home, away ->
                        feedAdapter.updateMatchSides(matchId, home, away)
                    }
                }
            }
        } else if (payload is MatchStarted) {
            // Start and finish act on currentMatch whatever matchId is given. The status checks
            // make a repeated event apply only once, and a finish ends the subscription through
            // updateMatchSubscription.
            if (currentMatch?.status != MatchStatus.LIVE) {
                feedAdapter.setMatchPeriod(currentMatch?.periods?.firstOrNull())
                feedAdapter.onMatchStarted()
                currentMatch?.status = MatchStatus.LIVE
                updateMatchSubscription(currentMatch)
            }
        } else if (payload is MatchFinished) {
            if (currentMatch?.status != MatchStatus.RESULT) {
                feedAdapter.finishMatch(payload)
                feedAdapter.finishTeaser(payload)
                currentMatch?.status = MatchStatus.RESULT
                updateMatchSubscription(currentMatch)
            }
        }
    }

    override fun showProgress(isVisible: Boolean) {
        // Ignored while the swipe refresh shows its own indicator, so the two never show together.
        if (!viewBinding.srlNews.isRefreshing) {
            viewBinding.ltNewsProgress.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun showRefreshing(isRefreshing: Boolean) {
        // Posted so the change runs through the view's message queue.
        viewBinding.srlNews.post { viewBinding.srlNews.isRefreshing = isRefreshing }
    }

    override fun showUserBlocked() {
        showSnackbar(ComplaintR.string.block_success, RB.drawable.ic_done)
    }

    override fun resume() {
        // Sends the screen view, rechecks sign-in and resumes the ads. It then renews the match
        // subscription for currentMatch, which does nothing while it is null.
        sendScreenView()
        userModel.checkAuthorization()
        nativeAdsHelper.resume()
        GlobalScope.launch {
            updateMatchSubscription(currentMatch)
        }
    }

    override fun showLoadMore(isVisible: Boolean) {
        viewBinding.rvNews.post { feedAdapter.showLoadMore(isVisible) }
    }

    /**
     * Also handed to the adapter as a callback, so both the adapter and addNativeAds reach the
     * presenter through it.
     */
    fun addExtraItems(position: Int, list: MutableList<Any>) {
        presenter.addExtraItems(position, list)
    }

    fun onRateAppAccepted() {
        // Stores the acceptance, removes the prompt and opens the store. If no activity can handle
        // the store intent, the browser fallback is used.
        presenter.setRateAppAccepted(true)
        removeRateAppItem()
        sendEvent(AnalyticsEvent.RATE_APP_JOY.withValue("yes"))
        val appId = requireActivity().getString(RB.string.app_id)
        try {
            openMarket(requireActivity(), appId)
        } catch (e: ActivityNotFoundException) {
            openMarketInBrowser(requireActivity(), appId)
        }
    }

    override fun showEmpty(isVisible: Boolean) {
        if (isVisible) {
            zeroViewHolder.showEmpty()
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun openPartnerSite(sessionToken: String, lang: String, team: String, url: String?) {
        startActivity(navigator.partnerSiteIntent(sessionToken, lang, team, url))
    }

    override fun onAttach(context: Context) {
        // The casts give null when the host does not implement an interface, which keeps the
        // fragment usable in any activity.
        super.onAttach(context)
        parentListener = context as? FeedHostListener
        host = context as? LanguageProvider
        feedSource = context as? StartTabProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity here, neither customTabs nor the share receiver is set up.
        val hostActivity: Activity? = activity
        if (hostActivity != null) {
            customTabs = CustomTabsHelper(hostActivity).apply {
                setToolbarColor(ContextCompat.getColor(hostActivity, RB.color.accent))
            }
            hostActivity.registerReceiver(shareReceiver, IntentFilter("app_chooser_receiver"))
        }
    }

    override fun onDestroy() {
        // Match updates are stopped and every presenter is released before super, and then the
        // receiver from onCreate is unregistered.
        presenter.stopMatchUpdates()
        presenter.destroy()
        notificationViewModel.destroy()
        complaintViewModel.destroy()
        rateModel.destroy()
        userModel.destroy()
        activity?.unregisterReceiver(shareReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Disposes both bus subscriptions with the view, because their handlers touch the adapter
        // and the binding.
        busSubscriptions.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with bind() in onResume.
        itemCustomTabs.unbind()
    }

    override fun onResume() {
        super.onResume()
        itemCustomTabs.bind()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with unbind() in onStop.
        customTabs?.bind()
    }

    override fun onStop() {
        customTabs?.unbind()
        super.onStop()
    }

    /**
     * The order matters: feedType is set before anything reads it, because nativeAdsHelper and
     * feedAdapter capture it lazily and refreshFeed uses it. zeroViewHolder is assigned before the
     * first load so the presenter's empty and error callbacks can use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // The first true condition wins; for example, a start tab of "blogs" with neither flag set
        // gives BLOGS.
        feedType = when {
            isGermanFeedEnabled -> ContentType.BLOGS
            isNewsFeedEnabled -> ContentType.NEWS
            isBlogsStartTab() -> ContentType.BLOGS
            else -> ContentType.NEWS
        }
        binding.srlNews.setColorSchemeColors(ContextCompat.getColor(context as Context, RB.color.accent))
        binding.rvNews.apply {
            layoutManager = manager
            adapter = feedAdapter
            itemAnimator = null
        }
        nativeAdsHelper.setAdUnit(RemoteConfig.getNativeAndBannerAdUnit())
        binding.srlNews.setOnRefreshListener { onRefresh() }
        // This subscription and the one below are disposed when the view is destroyed. Errors are
        // ignored.
        busSubscriptions.add(EventBus.events().subscribe({ onBusEvent(it) }, {}))
        zeroViewHolder = ZeroViewHolder(
            binding.ltZero.root,
            { retryFeed() },
            { text: String -> sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) },
        )
        refreshFeed()
        userModel.checkAuthorization()
        newsViewModel.reactionState.observe(viewLifecycleOwner) { handleReactionState(binding, it) }
        blogsViewModel.deletePostState.observe(viewLifecycleOwner) { handleDeletePostState(binding, it) }
        busSubscriptions.add(EventBus.events().subscribe({ onCountersEvent(it) }, {}))
        // The big promo opens only when remote config enables it and the fragment is still added
        // when the queued work runs.
        runOnMainThread {
            if (RemoteConfig.isPromoEnabled(RemoteConfig.PromoSize.BIG) && isAdded) {
                startActivity(navigator.promoIntent())
            }
        }
    }

    override fun showError(isVisible: Boolean, error: Throwable?) {
        // A network error shows the connection view; any other error is passed to the holder to
        // show.
        if (isVisible) {
            if (isNetworkError(error)) {
                zeroViewHolder.showConnectionError()
            } else {
                zeroViewHolder.showError(error)
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    override fun showLoadMoreError(isVisible: Boolean, error: Throwable?) {
        viewBinding.rvNews.post { feedAdapter.showLoadMoreError(isVisible, error) }
    }

    fun onRateAppDeclined() {
        // Unlike acceptance, a decline keeps the prompt and swaps it for a negative RateAppItem.
        presenter.setRateAppDeclined(true)
        sendEvent(AnalyticsEvent.RATE_APP_JOY.withValue("no"))
        replaceRateAppItem { RateAppItem(false) }
    }

    override fun showMessage(message: String) {
        // Calls the FeedView default first and then logs.
        super<FeedView>.showMessage(message)
        Log.d("AppLog", "Do nothing")
    }

    override fun screenParams(): Map<String, Any> {
        // The screen parameters follow the current feed type, so events change screen after a type
        // switch.
        return when (feedType) {
            ContentType.NEWS -> AnalyticsScreen.FEED_ALL.params("news")
            ContentType.BLOGS -> AnalyticsScreen.FEED_ALL.params("blogs")
        }
    }

    override fun showNotificationDialog(type: NotificationDialogType) {
        // Always uses the news-like text and the "news_like" key; accepting turns notifications on
        // through the presenter.
        showNotificationsDialog(this, requireContext(), MoreR.string.notifications_news_like, "news_like") {
            notificationViewModel.setNotificationsEnabled(true)
        }
    }

    companion object
}
