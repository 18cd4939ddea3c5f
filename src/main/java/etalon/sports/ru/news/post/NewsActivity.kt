/*
 * Shows one news post as a single scrolling list and handles everything done on it: reactions,
 * polls, sharing, complaints, comments with replies and edits, ads, a fullscreen YouTube player
 * and an embedded web player pinned over the list. The view model's newsData result goes to
 * showNews, which rebuilds the flat itmes list in display order and hands it to NewsAdapter; the
 * adapter reports user actions back through the constructor lambdas. Presenters answer through the
 * view interfaces this class implements, and those callbacks patch the adapter's items or rebuild
 * them from the stored news. newsId must be assigned in onCreate before any presenter that takes
 * it, or trackEvent, is first used. A one-second timer runs between onResume and onStop, and its
 * total is reported on stop.
 */
package etalon.sports.ru.news.post

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import aj.ReactionAction
import an.AdBlockSize
import an.UserReaction
import be.ActivityHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.Resource
import etalon.sports.ru.Status
import cb.AuthHelper
import cd.CommentPath
import cd.CommentsPresenter
import cd.CommentsView
import ce.BottomReactionsItem
import ce.DugoutSpaceItem
import ce.LeadBlocksItem
import ce.NewsHeaderItem
import ce.PollViewHolder
import ce.TagsItem
import ce.TopReactionsItem
import etalon.sports.ru.other.EventBus
import ci.SimpleTextWatcher
import cj.ReactionTarget
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import da.AdPlacer
import da.ContentAds
import da.NewsPresenter
import da.NewsView
import di.BrowserLauncher
import dj.reactionsDataModule
import dj.reactionsModule
import ed.CommentInputMode
import ej.ReactionHelper
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.base.R
import etalon.sports.ru.comment.R as CommentR
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.R as ComplaintR
import etalon.sports.ru.content.R as ContentR
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.logThrowable
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.extension.trimmedText
import etalon.sports.ru.more.R as MoreR
import etalon.sports.ru.news.R as NewsR
import etalon.sports.ru.other.DisableScrollLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import etalon.tribuna.com.enums.ObjectType
import ff.ErrorHandler
import ff.Links
import jb.banModule
import jd.CommentItem
import jd.addSentComment
import jd.CommentsFooter
import jd.CommentsHeader
import jd.DeletedCommentModel
import jd.MoreRepliesItem
import jd.ReplyItem
import kb.BanPresenter
import kb.BanView
import kd.commentsDataModule
import kd.commentsModule
import kh.RateAppPresenter
import kh.RateAppView
import kotlin.properties.Delegates
import ld.CommentActions
import md.ComplaintPresenter
import md.ComplaintType
import md.ComplaintView
import mh.RateAppDialog
import mh.RateAppSource
import na.AdBannerItem
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.AnalyticsScreen
import oa.ErrorLabels
import od.ComplaintDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import etalon.sports.ru.base.ui.BaseActivity
import pb.DeepLinkBuilder
import pd.AdConfig
import qh.rateAppModule
import etalon.sports.ru.user.module.userDataModule
import etalon.sports.ru.user.module.userDomainModule
import etalon.sports.ru.user.module.userModule
import sd.ViewTracker
import model.BanType
import sk.RoleType
import zeroview.ZeroViewHolder
import uh.NewsViewModel
import ul.CustomAd
import ul.CustomAdType
import vh.ActivityNewsBinding
import wd.PollVotedEvent
import yh.newsModule
import yi.ReactionPresenter
import yi.ReactionView
import yk.DisplaySettingsPresenter
import yk.DisplaySettingsView
import zd.AdContentBlock
import zd.AuthorAskItem
import zd.ContentBlock
import zd.InternalTagLink
import zd.NewsModel
import zd.PollModel
import zh.NewsAdapter

/**
 * Implements every view interface its presenters call back into, so one instance acts as the view
 * for all of them and is passed to each through parametersOf(this).
 */
class NewsActivity : BaseActivity(), DisplaySettingsView, BanView, ComplaintView, RateAppView, ReactionView,
    CommentsView, NewsView {

    /**
     * Assigned only by the adapter's fullscreen callback. onBackPressed reads it only while
     * scrolling is locked, and only enterFullScreen locks scrolling, so it is set whenever it is
     * read there.
     */
    private lateinit var youtubePlayer: YouTubePlayerView
    /**
     * Built in onCreate before the LiveData observers that call handleError, which uses it, are
     * registered.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    /**
     * Starts from news.commentsCount and is raised by each sent comment; while it is 0 the send
     * button stays visible even with an empty field and the keyboard closed.
     */
    private var commentsCount = 0
    /**
     * Raised once per tick while the screen is resumed, reset by startTimer, and sent as TIME_END
     * in onStop.
     */
    private var secondsElapsed = 0
    /**
     * True after the user closes the mini player with the cross; from then on the scroll listener
     * only hides or shows the player. Pull-to-refresh sets it back to false.
     */
    private var isDugoutDocked = false
    /**
     * Set just before a comment is sent from the author-ask item so the result callbacks pick the
     * author-ask analytics events; only a successful send clears it.
     */
    private var isNewsAuthorAsk = false
    /**
     * Makes the author-ask "show" event fire at most once per screen instance.
     */
    private var isAskShown = false
    /**
     * Last model given to showNews. Ad loads and user changes re-render from it instead of
     * reloading.
     */
    private var news: NewsModel? = null
    private var user: UserAuthorizedModel? = null
    /**
     * Taken from the "id" extra or the deep link in onCreate; showNews overwrites it with the
     * loaded news.id.
     */
    private lateinit var newsId: String

    /**
     * Binding looked up through the ltRoot view of the content layout.
     */
    private val viewBinding by viewBinding(ActivityNewsBinding::bind, NewsR.id.ltRoot)

    /**
     * Last path segment of the launching URI, so a URI ending in /news/123 gives "123"; an empty
     * string when the intent has no data.
     */
    private val deeplink: String by lazy { intent.data?.pathSegments?.lastOrNull() ?: "" }
    private val pushOpen: Boolean by lazy { intent.getBooleanExtra("push", false) }
    /**
     * Shared by the RecyclerView and the fullscreen logic: isScrollEnabled false marks fullscreen
     * mode for onBackPressed.
     */
    private val layoutManager by lazy { DisableScrollLayoutManager(this) }
    private val browser by lazy {
        BrowserLauncher(this).apply { setToolbarColor(ContextCompat.getColor(this@NewsActivity, R.color.accent)) }
    }
    /**
     * The close callback on the preview leaves edit mode through closeEdit with no model, so no
     * list row is updated.
     */
    private val commentPreview by lazy { CommentPreviewBinder({ closeEdit() }) }

    // "start" once a comment came into view, "full" once the last one did
    private var commentScrollPosition: String by Delegates.observable("") { _, _, position ->
        trackTopComments(position)
    }
    /**
     * Decides whether the send button creates a new comment or edits the one set through showEdit.
     */
    private var editMode = CommentInputMode.WRITE

    /**
     * The Koin injections below are resolved on first access; presenters built with
     * parametersOf(this) get this activity as their view.
     */
    private val router: DeepLinkBuilder by inject()
    private val viewModel: NewsViewModel by viewModel()
    private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }
    private val rateAppPresenter: RateAppPresenter by inject { parametersOf(this) }
    /**
     * The parameters are read when the presenter is first used, which is
     * commentsPresenter.loadUser in onCreate after newsId is set; user is still null at that
     * point.
     */
    private val commentsPresenter: CommentsPresenter by inject {
        parametersOf(this, ObjectType.NEWS, newsId, user)
    }
    private val displaySettingsPresenter: DisplaySettingsPresenter by inject { parametersOf(this) }
    private val banPresenter: BanPresenter by inject { parametersOf(this) }
    private val viewTracker: ViewTracker by inject()
    private val reactionPresenter: ReactionPresenter by inject { parametersOf(this) }
    private val newsPresenter: NewsPresenter by inject { parametersOf(this) }
    private val adConfig: AdConfig by inject()
    /**
     * Session token read from preferences with an empty default; the complaint callback checks it
     * with AuthHelper before showing the dialog.
     */
    private val session by preferences().stringPreference("session_token", "")

    /**
     * Reused buffer that showNews clears and refills on every render before passing it to the
     * adapter.
     */
    private val itmes = ArrayList<Any>()

    /**
     * Dip values turned into pixels: on a density of 2.0, topMargin is 32 px and
     * miniPlayerPaddingTop is 48 px.
     */
    private val topMargin by lazy { (16 * resources.displayMetrics.density).toInt() }
    private val miniPlayerPaddingTop by lazy { (24 * resources.displayMetrics.density).toInt() }
    /**
     * Half the full screen width from system metrics; on a 1080 px wide screen the mini player is
     * 540 px wide and, at 0.6 of that, 324 px high.
     */
    private val miniPlayerWidth by lazy(LazyThreadSafetyMode.NONE) {
        Resources.getSystem().displayMetrics.widthPixels / 2
    }
    private val miniPlayerHeight by lazy(LazyThreadSafetyMode.NONE) { (miniPlayerWidth * 0.6).toInt() }

    /**
     * A single Runnable instance so stopTimer can remove exactly the callback that tick reposts.
     */
    private val timerRunnable = Runnable { tick() }

    /**
     * The lambdas are matched to the adapter's constructor by position, so their order must follow
     * NewsAdapter's parameter list.
     */
    private val adapter = NewsAdapter(
        { url: String ->
            trackEvent(AnalyticsEvent.LINK.withValue(url))
            Links.open(this, url)
        },
        { tagId, tagTitle, tagType, link ->
            trackEvent(AnalyticsEvent.TAG_CLICK.withValues(tagType.value, tagId))
            // Internal tag links open by their own id; any other tag opens by tag id, title and
            // type.
            if (link is InternalTagLink && link.isInternal) {
                startActivity(router.tagByIdIntent(link.id, true))
            } else {
                startActivity(router.tagIntent(tagId, tagTitle, tagType))
            }
        },
        { position: Int, player: YouTubePlayerView ->
            youtubePlayer = player
            // The player is kept so onBackPressed can shrink it again before leaving fullscreen.
            enterFullScreen(position)
        },
        { exitFullScreen() },
        { child: ChildCommentModel -> openChildComment(child) },
        { item: CommentItem, isReply: Boolean -> openReplies(item, isReply) },
        { commentPath: CommentPath ->
            CommentActions.trackOpen(this, commentPath)
            openComments()
        },
        { type: ComplaintType, newsId: String, commentId: String ->
            if (!AuthHelper.isAuthorized(session)) {
                // Complaints need a session; without one the login snackbar appears instead of the
                // dialog.
                showLogin()
            } else {
                // The dialog's reason callback sends the complaint; a failure comes back through
                // onComplaintError with the same arguments for retry.
                ComplaintDialog.show(this, this, type, commentId) { reason ->
                    complaintPresenter.sendComplaint(type, newsId, commentId, reason)
                }
            }
        },
        { typeAction: ReactionAction, type: ObjectType, objectId: String, userReaction: UserReaction, count: Int ->
            reactionPresenter.react(typeAction, type, objectId, userReaction, count)
        },
        { state: PlayerConstants.PlayerState ->
            when (state) {
                PlayerConstants.PlayerState.PLAYING -> trackEvent(AnalyticsEvent.VIDEO.withValue("play"))
                PlayerConstants.PlayerState.PAUSED -> trackEvent(AnalyticsEvent.VIDEO.withValue("pause"))
                PlayerConstants.PlayerState.ENDED -> trackEvent(AnalyticsEvent.VIDEO.withValue("ended"))
                else -> Unit
            }
        },
        { pollId: String, optionId: String, optionName: String ->
            viewModel.vote(newsId, pollId, optionId)
            // The vote result arrives through the pollVote observer set up in onCreate, not here.
            trackEvent(AnalyticsEvent.POLL_VOTE.withValues(pollId, optionName))
        },
        { id: String, title: String?, url: String? ->
            trackEvent(AnalyticsEvent.SHARE_NEWS.withValue(id))
            // The configured share text is passed along with the news title and URL.
            ActivityHelper.share(this, title, url, adConfig.shareText)
        },
        { photoUrl: String? -> startActivity(router.galleryIntent(photoUrl ?: "", newsId)) },
        { userId: String -> startActivity(router.profileIntent(userId)) },
        { link: String ->
            trackEvent(AnalyticsEvent.LINK_IMAGE.withValue(link))
            browser.open(link)
        },
        { displaySettingsPresenter.isEnabled() },
        { userId: String -> startActivity(router.authorIntent(userId)) },
        { item: CommentItem -> copyComment(item) },
        { item: CommentItem -> deleteComment(item) },
        { item: CommentItem -> showEdit(item) },
        { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.withValue(commentId)) },
        { commentId: String -> trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.withValue(commentId)) },
        { messageUserId: String -> messageUserId == user?.id },
        { user?.roleList?.firstOrNull { it.id == RoleType.MODERATOR_COMMENT.value } != null },
        { url: String -> browser.open(url) },
        { text: String ->
            isNewsAuthorAsk = true
            // The flag is raised before the send so that onCommentSent or onCommentSendResult can
            // tell this send came from the author-ask block.
            commentsPresenter.sendComment(ObjectType.NEWS, newsId, text)
        },
        { showLogin() },
        {
            // Opening comments from the icon records CommentPath.ICON as the entry point before
            // starting the comments screen.
            CommentActions.trackOpen(this, CommentPath.ICON)
            openComments()
        },
        { customAd: CustomAd ->
            if (customAd.type == CustomAdType.CLICKABLE_IMAGE) {
                // Clickable-image ads are tracked with their campaign, any other type with its
                // link; a null value becomes an empty string.
                trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("click_image", customAd.campaign ?: ""))
            } else {
                trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("pinned_comment", customAd.link ?: ""))
            }
            // A null link opens as an empty string.
            browser.open(customAd.link ?: "")
        },
        { customAd: CustomAd ->
            if (customAd.type == CustomAdType.CLICKABLE_IMAGE) {
                // Shown events follow the same split as clicks: clickable images carry the
                // campaign, other types only the fixed "pinned_comment" label.
                trackEvent(
                    AnalyticsEvent.BETTING_CLICKABLE_IMAGE_SHOW.withValues("click_image", customAd.campaign ?: "")
                )
            } else {
                trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("pinned_comment"))
            }
        }
    )
    /**
     * Bound to the main looper, so tick and the delayed loadDetails call run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Copies the comment text and reports the copy through the container view passed to
     * copyToClipboard.
     */
    private fun copyComment(item: CommentItem) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.withValue(item.id))
        copyToClipboard(item.text, viewBinding.ltContainer)
    }

    /**
     * Opens the replies screen focused on the child comment within its parent's thread.
     */
    private fun openChildComment(model: ChildCommentModel) {
        startActivity(router.repliesIntent(model.objectType, model.objectId, model.parentId, model.id, true, true))
    }

    /**
     * Used by the delete-failure snackbar: it asks for confirmation again before repeating the
     * delete.
     */
    private fun retryDelete(type: ObjectType, objectId: String, commentId: String) {
        CommentActions.showDeleteDialog(this, this, type, commentId) {
            commentsPresenter.deleteComment(type, objectId, commentId)
        }
    }

    /**
     * The presenter deletes only after the user confirms; onCommentDeleteResult and
     * onCommentDeleted report back.
     */
    private fun deleteComment(item: CommentItem) {
        CommentActions.showDeleteDialog(this, this, item.objectType, item.id) {
            commentsPresenter.deleteComment(item.objectType, item.objectId, item.id)
        }
    }

    /**
     * Makes both the container and the web view visible before loading the HTML.
     */
    private fun showDugout(html: String) {
        with(viewBinding) {
            ltWeb.visibility = View.VISIBLE
            web.visibility = View.VISIBLE
            // The base URL lets relative references inside the HTML resolve against that host.
            web.loadDataWithBaseURL("https://embed.dugout.com/v3.1", html, "text/html", "UTF-8", null)
        }
    }

    // No ad network is served: the screen has no banner to show or hide.
    private fun showBanner() = Unit

    private fun hideBanner() = Unit

    /**
     * Index of the first PollModel in the adapter's items, or -1 when there is none or the items
     * are null.
     */
    private fun pollPosition(): Int = (adapter.items ?: emptyList()).indexOfFirst { it is PollModel }

    /**
     * The banner is hidden only when a dugout HTML is loaded and the presenter does not allow a
     * banner; in all other cases showBanner runs.
     */
    private fun updateBanner() {
        if (newsPresenter.dugoutHtml != null && !newsPresenter.isBannerAllowed()) {
            hideBanner()
        } else {
            showBanner()
        }
    }

    /**
     * Enters edit mode: the presenter gets the comment id and text, the preview shows the
     * original, and the send icon changes to the done icon.
     */
    private fun showEdit(item: CommentItem) {
        val binding = viewBinding
        commentsPresenter.setEditingCommentId(item.id)
        commentsPresenter.setEditingText(item.text)
        // closeEdit reverses each step here.
        binding.ltEdit.root.visibility = View.VISIBLE
        editMode = CommentInputMode.EDIT
        commentPreview.bind(binding.ltEdit.root, item)
        binding.editComment.apply {
            setText(item.text)
            showKeyboard()
            // Puts the cursor after the prefilled text.
            setSelection(length())
        }
        binding.imgSend.setImageDrawable(ContextCompat.getDrawable(binding.imgSend.context, R.drawable.ic_edit_done))
    }

    /**
     * On error, three ErrorHandler.onError calls are made with different handlers; otherwise the
     * zero view is hidden, which also happens for results that are neither success nor error.
     */
    private fun handleError(result: Resource<*>, isError: Boolean) {
        if (isError) {
            // Records a network error event.
            result.error?.let { error -> ErrorHandler.onError(error) { trackEvent(AnalyticsEvent.ERROR_NETWORK.params()) } }
            // Shows the full-screen error only when the result carries no data to display.
            result.error?.let { error -> ErrorHandler.onError(error) { if (result.data == null) zeroViewHolder.showError(error) } }
            // When data is still present, the error goes to a toast instead of the zero view.
            result.error?.let { error ->
                ErrorHandler.onError(error) { if (result.data != null) showMessage(true, error.message) }
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * Snackbars attach to ltContainer; the action and its handler are optional.
     */
    private fun showSnackbar(message: Int, icon: Int, action: Int? = null, onAction: () -> Unit = {}) {
        viewBinding.ltContainer.showSnackbar(message, icon, action, onAction)
    }

    /**
     * Rebuilds the whole list from the model. The model is stored and the buffer cleared before
     * the lifecycle check, so later calls from showUser or ad loads can render it once the screen
     * is started.
     */
    private fun showNews(news: NewsModel?) {
        this.news = news
        itmes.clear()
        // Before STARTED nothing is rendered or tracked.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // With at most one item the news has not been shown yet, so the view is marked only on the
        // first real render.
        if (adapter.itemCount <= 1 && news != null) {
            viewTracker.markViewed(news.id, ObjectType.NEWS)
        }
        if (news == null) return

        newsId = news.id
        val list = itmes
        // The source flag shows only when the news has a source and its title is not null or
        // empty.
        news.photo?.let { photo ->
            val hasSource = news.hasSource && !news.sourceTitle.isNullOrEmpty()
            list.add(PhotoLabelModel(photo, LabelModel(news.isHot, news.isExclusive, hasSource, news.label)))
        }
        // Fixed order from here: header, top reactions, lead blocks, content blocks, content ad,
        // tags, bottom reactions, author ask, native ads, then the comments section.
        list.add(NewsHeaderItem(news.title, news.date))
        list.add(
            TopReactionsItem(
                news.id, ObjectType.NEWS, news.rating, news.title, news.url, news.userReaction, news.commentsCount
            )
        )
        // A lead section that starts with a poll is left out entirely.
        if (news.leadBlocks.isNotEmpty() && !startsWithPoll(news)) {
            list.add(LeadBlocksItem(news.leadBlocks))
        }
        // Ad blocks in the body become banner items; other blocks pass through unchanged.
        list.addAll(mapBlocks(news.blocks))
        // Present only after onContentAdLoaded has stored an ad on the model.
        news.contentAd?.let { list.add(it) }
        if (news.tags.isNotEmpty()) {
            list.add(TagsItem(news.tags))
        }
        list.add(
            BottomReactionsItem(
                news.id, ObjectType.NEWS, news.rating, news.title, news.url, news.userReaction, news.commentsCount
            )
        )
        // The current user is passed in, so showUser re-renders to refresh this item.
        news.author?.let { list.add(AuthorAskItem(it, news, user)) }
        // Native ads are added to the list before the comments section is appended.
        ContentAds.addNativeAds(list, news.url)

        // The comments ad is inserted among the comments only when the configured position lies in
        // 0..count inclusive: with 3 comments, 3 appends it at the end and 5 drops it.
        val commentAdPosition = adConfig.commentAdPosition
        val comments = ArrayList<Any>()
        comments.addAll(news.comments)
        // news.comments is copied first, so the insert never changes the model's list.
        if (commentAdPosition in 0..comments.size) {
            news.commentsAd?.let { comments.add(commentAdPosition, it) }
        }
        // Header and footer are added only when at least one comment or the ad is present.
        if (comments.isNotEmpty()) {
            list.add(CommentsHeader())
            val threads = comments.toList()
            // The last top-level comment draws no thread line, though the reply handling below can
            // set it back to true.
            if (threads.last() is CommentModel) {
                (threads.last() as CommentModel).drawThreadLine = false
            }
            // Deleted comments become placeholders, but their replies are still added below them.
            for (item in threads) {
                if (item is CommentModel) {
                    if (item.isDeleted) {
                        list.add(DeletedCommentModel())
                    } else {
                        list.add(item)
                    }
                    // One reply is shown inline with the thread line; more than one adds a
                    // MoreRepliesItem with the count before the replies, without the line.
                    when (item.repliesCount) {
                        0 -> Unit
                        1 -> {
                            item.drawThreadLine = true
                            addReplies(list, item)
                        }
                        else -> {
                            item.drawThreadLine = false
                            addThread(list, item)
                        }
                    }
                    continue
                }
                list.add(item)
            }
            list.add(CommentsFooter())
        }
        // Ads are placed before the dugout spacer is put at index 0.
        AdPlacer.insertAds(itmes, "post", 0, news.url)
        updateBanner()
        // The spacer keeps the first rows clear of the player that is drawn over the list.
        newsPresenter.dugoutHtml?.let { html ->
            itmes.add(0, DugoutSpaceItem())
            showDugout(html)
        }
        // One setItems call per render with the whole list.
        adapter.setItems(itmes)
        commentsCount = news.commentsCount
        // Skipped for banned users, whose send button showBan has already hidden.
        if (!banPresenter.isBanned()) {
            // The button stays visible when there are no comments yet or text is already typed.
            val showSend = commentsCount == 0 || viewBinding.editComment.text.isNotEmpty()
            viewBinding.imgSend.visibility = if (showSend) View.VISIBLE else View.GONE
        }
    }

    /**
     * Retry sends the same text again as a new comment through sendComment.
     */
    private fun showRetrySnackbar(text: String, message: Int) {
        showSnackbar(message, R.drawable.ic_snackbar_error, R.string.retry) {
            commentsPresenter.sendComment(ObjectType.NEWS, newsId, text)
        }
    }

    /**
     * Confirms a successful send.
     */
    private fun showCommentSentToast() {
        Toast.makeText(this, CommentR.string.comment_sent, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reposts itself every 1000 ms until stopTimer removes it. startTimer runs it once at once, so
     * a screen stopped 2.5 s after resuming reports 3 (ticks at 0, 1 and 2 s).
     */
    private fun tick() {
        secondsElapsed++
        handler.postDelayed(timerRunnable, 1000L)
    }

    /**
     * Reactions on comments update the matching comment by id, reactions on the news update its
     * reaction items; other object types are ignored.
     */
    private fun updateReaction(target: ReactionTarget, userReaction: UserReaction, count: Int) {
        if (target.objectType == ObjectType.COMMENT) {
            adapter.updateCommentReaction(userReaction, target.objectId, count)
        } else if (target.objectType == ObjectType.NEWS) {
            adapter.updateNewsReaction(userReaction, count)
        }
    }

    /**
     * Undoes the reaction shown before the server answered; other object types are left alone.
     */
    private fun revertReaction(type: ObjectType, objectId: String, userReaction: UserReaction) {
        if (type == ObjectType.NEWS) {
            adapter.revertNewsReaction(userReaction)
        } else if (type == ObjectType.COMMENT) {
            adapter.revertCommentReaction(userReaction, objectId)
        }
    }

    /**
     * Only AdContentBlock entries are replaced, each with a banner item built from the ad config.
     */
    private fun mapBlocks(blocks: List<ContentBlock>): List<Any> = blocks.map { block ->
        if (block is AdContentBlock) {
            // LARGE blocks use the large ad unit; any other size uses the small one.
            val adUnit = when {
                block.size == AdBlockSize.LARGE -> adConfig.largeAdUnit
                else -> adConfig.smallAdUnit
            }
            AdBannerItem(adUnit, adConfig.adScreen, adConfig.customTargeting, adConfig.contentUrl)
        } else {
            block
        }
    }

    /**
     * Total content blocks in the current items; trackParagraphs reports it as the denominator.
     */
    private fun blocksCount(): Int = (adapter.items ?: emptyList()).count { isContentBlock(it) }

    /**
     * Counts content blocks among the first maxReadPosition items; subList needs maxReadPosition
     * within 0..size. With blocks at indices 2, 3 and 6 and maxReadPosition 5, the result is 2.
     */
    private fun readBlocksCount(): Int =
        (adapter.items ?: emptyList()).subList(0, adapter.maxReadPosition).count { isContentBlock(it) }

    /**
     * JavaScript is enabled because the dugout embed is a script-driven HTML page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initDugoutWebView() {
        with(viewBinding) {
            web.webChromeClient = WebChromeClient()
            web.webViewClient = WebViewClient()
            web.settings.javaScriptEnabled = true
            web.visibility = View.VISIBLE
            // Closing the mini player hides it, marks it docked so the scroll listener stops
            // resizing it, and resets the layout to the full-width state for when it reappears at
            // the top.
            imgCross.setOnClickListener {
                web.visibility = View.GONE
                ltWeb.visibility = View.GONE
                isDugoutDocked = true
                setDugoutExpanded(true)
            }
            // An empty listener makes the container clickable, so taps on it are consumed rather
            // than passed to the list underneath.
            ltWeb.setOnClickListener { }
        }
    }

    /**
     * True once onLastVisible has seen the last comment row.
     */
    private fun isCommentsReadFully(): Boolean = commentScrollPosition == "full"

    private fun isContentBlock(item: Any?): Boolean = item is ContentBlock

    /**
     * True when the first lead block is a poll; showNews then leaves out the whole lead section.
     */
    private fun startsWithPoll(news: NewsModel): Boolean = news.leadBlocks.firstOrNull() is PollModel

    /**
     * INVISIBLE keeps the send button's space while the progress shows, and the field is disabled
     * so the text cannot change mid-send.
     */
    private fun showSendProgress(show: Boolean) {
        with(viewBinding) {
            progressCreate.visibility = if (show) View.VISIBLE else View.GONE
            imgSend.visibility = if (show) View.INVISIBLE else View.VISIBLE
            editComment.isEnabled = !show
        }
    }

    /**
     * Called by the observable commentScrollPosition on each assignment.
     */
    private fun trackTopComments(position: String) {
        trackEvent(AnalyticsEvent.TOP_COMMENTS.withValue(position))
    }

    /**
     * Hides the toolbar, locks scrolling and pins the player's row to the top before going
     * fullscreen.
     */
    private fun enterFullScreen(position: Int) {
        viewBinding.toolbar.visibility = View.GONE
        // A locked layout manager is what onBackPressed reads as fullscreen mode.
        layoutManager.isScrollEnabled = false
        layoutManager.scrollToPositionWithOffset(position, 0)
        ActivityHelper.enterFullScreen(this)
    }

    /**
     * The position parameter is unused; replies are always appended at the end of the list.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun addReplies(list: MutableList<Any>, model: CommentModel, position: Int = list.size) {
        // Children first, then the reply row; a deleted parent is stood in for by a placeholder
        // that keeps the parent's id.
        list.addAll(model.children)
        list.add(ReplyItem(user, if (model.isDeleted) DeletedCommentModel(id = model.id) else model))
    }

    /**
     * Reverses enterFullScreen; the row position is not restored.
     */
    private fun exitFullScreen() {
        viewBinding.toolbar.visibility = View.VISIBLE
        layoutManager.isScrollEnabled = true
        ActivityHelper.exitFullScreen(this)
    }

    /**
     * Sends read versus total content blocks, computed from the adapter's current items.
     */
    private fun trackParagraphs() {
        trackEvent(AnalyticsEvent.PARAGRAPH.withValues(readBlocksCount(), blocksCount()))
    }

    /**
     * The MoreRepliesItem carries the total reply count and goes above the replies that addReplies
     * appends.
     */
    private fun addThread(list: MutableList<Any>, model: CommentModel) {
        list.add(MoreRepliesItem(if (model.isDeleted) DeletedCommentModel(id = model.id) else model, model.repliesCount))
        addReplies(list, model)
    }

    /**
     * -1 means no row is visible, so nothing is tracked.
     */
    private fun onLastVisible(position: Int) {
        if (position == -1) {
            return
        }
        // The first comment to come into view sets "start"; after that only reaching the last
        // comment changes the value.
        if ((adapter.items ?: emptyList())[position] is CommentModel) {
            if (commentScrollPosition.isNotEmpty()) {
                val lastComment = (adapter.items ?: emptyList()).indexOfLast { it is CommentModel }
                // With the last comment at index 20, a last visible position of 20 or more sets
                // "full", which also removes the scroll listener.
                if (position >= lastComment) {
                    commentScrollPosition = "full"
                }
                return
            }
            // Assigning "start" fires the TOP_COMMENTS event once, since this branch runs only
            // while the value is empty.
            commentScrollPosition = "start"
        } else if ((adapter.items ?: emptyList())[position] is AuthorAskItem && !isAskShown) {
            // The show event fires when the last author-ask row is visible, and isAskShown stops
            // it from repeating.
            val lastAsk = (adapter.items ?: emptyList()).indexOfLast { it is AuthorAskItem }
            if (position >= lastAsk) {
                trackEvent(AnalyticsEvent.NEWS_AUTHOR_ASK.withValue("show"))
                isAskShown = true
            }
        }
    }

    /**
     * Copies the adapter items, puts the new reply right after its parent and marks the parent as
     * answered.
     */
    private fun addReply(model: CommentModel, parent: CommentModel) {
        val list = ArrayList<Any>()
        list.addAll(adapter.items ?: emptyList())
        // If the parent is not in the list, indexOf gives -1, so the reply goes in at index 0.
        val index = list.indexOf(parent) + 1
        model.drawThreadLine = false
        list.add(index, model)
        // Looked up again after the insert, since the insert may shift indices; when the parent is
        // missing the hasAnswer update is skipped.
        val parentIndex = list.indexOf(parent)
        if (parentIndex != -1) {
            // A copy replaces the parent instead of changing it in place.
            list[parentIndex] = parent.copy(hasAnswer = true)
        }
        adapter.setItems(list)
        // Scrolls to the end of the list, not to the new reply.
        viewBinding.rvGallery.scrollToPosition(list.lastIndex)
    }

    /**
     * The keyboard is hidden first so it does not cover the login snackbar.
     */
    private fun showLogin() {
        hideKeyboard()
        AuthHelper.showLoginSnackbar(this, viewBinding.ltContainer, true)
    }

    /**
     * Works on a copy of the adapter items and passes the whole new list back.
     */
    private fun addComment(model: CommentModel) {
        val list = ArrayList<Any>()
        list.addAll(adapter.items ?: emptyList())
        model.drawThreadLine = false
        // The insertion point is decided by addSentComment.
        list.addSentComment(model)
        adapter.setItems(list)
        viewBinding.rvGallery.scrollToPosition(list.lastIndex)
    }

    /**
     * Resets the count and runs the first tick at once; each tick then schedules the next one.
     */
    private fun startTimer() {
        secondsElapsed = 0
        timerRunnable.run()
    }

    /**
     * Goes through onBackPressed, so it only finishes the screen while scrolling is enabled.
     */
    private fun goBack() {
        onBackPressed()
    }

    /**
     * Removes only timerRunnable; the delayed loadDetails post is left in place.
     */
    private fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    // Expanded: the player spans the top of the screen; otherwise it floats as a mini player in the corner
    private fun setDugoutExpanded(expanded: Boolean) {
        // Expanded gives full width, wrap height, a top margin and top-centred gravity; mini gives
        // the half-width, 0.6-ratio size with top padding in the bottom-end corner.
        val width: Int
        val height: Int
        val marginTop: Int
        val paddingTop: Int
        val gravity: Int
        if (expanded) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginTop = topMargin
            paddingTop = 0
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        } else {
            width = miniPlayerWidth
            height = miniPlayerHeight
            paddingTop = miniPlayerPaddingTop
            marginTop = 0
            gravity = Gravity.BOTTOM or Gravity.END
        }
        // The sizes are worked out before this check, but nothing is applied to the views once the
        // activity is destroyed.
        if (isDestroyed) {
            return
        }
        val ltWeb = viewBinding.ltWeb
        ltWeb.setPadding(ltWeb.paddingLeft, paddingTop, ltWeb.paddingRight, ltWeb.paddingBottom)
        // The transition is started on the parent before the new params are applied, so the size
        // and position change animates.
        TransitionManager.beginDelayedTransition(ltWeb.parent as ViewGroup)
        // The cast requires ltWeb to sit in a FrameLayout.
        val params = ltWeb.layoutParams as FrameLayout.LayoutParams
        params.width = width
        params.height = height
        params.setMargins(0, marginTop, 0, 0)
        params.gravity = gravity
        ltWeb.layoutParams = params
        // The cross shows only on the mini player.
        viewBinding.imgCross.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    /**
     * Reports the seconds counted since the last resume.
     */
    private fun trackTime() {
        trackEvent(AnalyticsEvent.TIME_END.withValue(secondsElapsed))
    }

    /**
     * Clears the presenter's edit state and the field and restores the send icon; only a
     * successful edit passes a model so its row is updated in the list.
     */
    private fun closeEdit(model: CommentModel? = null) {
        val binding = viewBinding
        commentsPresenter.setEditingCommentId("")
        commentsPresenter.setEditingText("")
        binding.ltEdit.root.visibility = View.GONE
        editMode = CommentInputMode.WRITE
        binding.editComment.text.clear()
        hideKeyboard()
        if (model != null) {
            adapter.updateComment(model)
        }
        binding.imgSend.setImageDrawable(ContextCompat.getDrawable(binding.imgSend.context, R.drawable.ic_send))
    }

    /**
     * Opens the comments screen for the current newsId.
     */
    private fun openComments() {
        startActivity(router.commentsIntent(ObjectType.NEWS, newsId))
    }

    /**
     * isReply opens the replies screen with the keyboard already shown.
     */
    private fun openReplies(item: CommentItem, isReply: Boolean) {
        startActivity(router.repliesIntent(item.objectType, item.objectId, item.id, showKeyboard = isReply))
    }

    /**
     * Resolves the string resource and passes it to showMessage.
     */
    override fun showMessageRes(isError: Boolean, message: Int) {
        showMessage(isError, getString(message))
    }

    /**
     * Other ban types change nothing. Both handled types hide every child of layoutComment except
     * txtBan and hide the send button.
     */
    fun showBan(ban: UserBan) {
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
            val binding = viewBinding
            // Only a temporary ban writes the end date into the text; a permanent ban keeps
            // txtBan's existing text.
            if (ban.type == BanType.TEMPORARY) {
                // The until value is read as a number and passed through toDateString; without a
                // value, null goes into the format string.
                val until = ban.value?.until?.let { it.toLong().toDateString() }
                binding.txtBan.text = getString(CommentR.string.ban_until, until)
            }
            binding.layoutComment.children.forEach { view ->
                view.visibility = if (view.id == binding.txtBan.id) View.VISIBLE else View.GONE
            }
            binding.imgSend.visibility = View.GONE
        }
    }

    /**
     * Shows the error for the comment or content case, reverts the optimistic reaction, then lets
     * ErrorHandler choose the server, network or login path.
     */
    override fun onReactionError(messageId: String, userReaction: UserReaction, error: Throwable?, type: ObjectType) {
        if (type == ObjectType.COMMENT) {
            ReactionHelper.showCommentReactionError(this, userReaction, this, error)
        } else {
            ReactionHelper.showContentReactionError(this, userReaction, this, error)
        }
        revertReaction(type, messageId, userReaction)
        ErrorHandler.handle(
            this,
            error,
            { text -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.params()) },
            { showLogin() }
        )
    }

    /**
     * Applies the server's reaction and count to the list, then records the reaction event.
     */
    override fun onReactionSuccess(
        typeAction: ReactionAction,
        react: ReactionTarget,
        userReaction: UserReaction,
        type: ObjectType,
        count: Int
    ) {
        updateReaction(react, userReaction, count)
        // Only rating the news itself counts towards the rate-app prompt.
        if (typeAction == ReactionAction.RATE && type == ObjectType.NEWS) {
            rateAppPresenter.onAction(RateAppSource.NEWS)
        }
        trackEvent(ReactionHelper.reactionEvent(typeAction, react, if (type == ObjectType.COMMENT) "comment" else "content"))
    }

    override fun onComplaintSent() {
        showSnackbar(ComplaintR.string.complaint_sent, R.drawable.ic_snackbar_success)
    }

    /**
     * Reads newsId, so any trackEvent before onCreate assigns it fails on the uninitialized
     * lateinit.
     */
    override fun getScreenParams(): Map<String, Any> = AnalyticsScreen.CONTENT_NEWS.params(newsId)

    override fun getModules(): List<Module> = listOf(
        newsModule,
        commentsModule,
        commentsDataModule,
        userModule,
        userDataModule,
        userDomainModule,
        reactionsModule,
        reactionsDataModule,
        rateAppModule,
        banModule
    )

    /**
     * Shows or hides the progress layout from the content module's layout.
     */
    fun showProgress(show: Boolean) {
        findViewById<View>(ContentR.id.layoutProgress).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Only failures are handled here; success arrives through onCommentSent.
     */
    override fun onCommentSendResult(isError: Boolean, error: Throwable?, text: String, isReply: Boolean) {
        if (isError) {
            // Author-ask sends report "non_auth" for unauthenticated errors and otherwise the
            // error message, or an empty string when it is null.
            if (isNewsAuthorAsk) {
                val reason = if (error is UnauthenticatedErrorException) "non_auth" else error?.message ?: ""
                trackEvent(AnalyticsEvent.NEWS_AUTHOR_ASK_SEND_COMMENT_TRY.withValue(reason))
            } else {
                trackEvent(
                    AnalyticsEvent.MESSAGE_TRY.withValues(if (isReply) "reply" else "simple", ErrorLabels.describe(this, error))
                )
            }
            // Server and network failures both offer a retry that resends the text; the third
            // handler sends the user to login.
            ErrorHandler.handle(
                this,
                error,
                { message ->
                    trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(message))
                    showRetrySnackbar(text, R.string.error_server)
                },
                {
                    trackEvent(AnalyticsEvent.ERROR_NETWORK.params())
                    showRetrySnackbar(text, R.string.error_network)
                },
                { showLogin() }
            )
        }
    }

    /**
     * The retry repeats the complaint with the same arguments.
     */
    override fun onComplaintError(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        showSnackbar(R.string.error_server, R.drawable.ic_snackbar_error, R.string.retry) {
            complaintPresenter.sendComplaint(type, objectId, complaintId, reason)
        }
    }

    override fun getLayoutId(): Int = NewsR.layout.activity_news

    /**
     * A duplicate-entry error gets its own snackbar; other server errors go to the base handling.
     */
    override fun showServerError(exception: ServerErrorException) {
        if (exception is AlreadyExistsErrorException) {
            viewBinding.ltRoot.showSnackbar(R.string.error_already_exists, R.drawable.ic_snackbar_error)
        } else {
            super.showServerError(exception)
        }
    }

    /**
     * Every event is sent together with this screen's parameters.
     */
    override fun trackEvent(event: Map<String, Any>) {
        getAnalytics().track(event, getScreenParams())
    }

    /**
     * Ignored while the adapter holds an empty list; otherwise the ad is stored on the model and
     * the whole list is rebuilt so the comments section includes it.
     */
    override fun onCommentsAdLoaded(ad: CustomAd, position: Int) {
        if (adapter.items?.isEmpty() == true) {
            return
        }
        news?.let {
            it.commentsAd = ad
            showNews(it)
        }
    }

    /**
     * The row is swapped for a deleted placeholder only when the adapter still finds the comment
     * by id.
     */
    override fun onCommentDeleted(model: CommentModel) {
        showSnackbar(CommentR.string.comment_deleted, R.drawable.ic_snackbar_success)
        adapter.findComment(model.id)?.let { adapter.replaceComment(DeletedCommentModel(), it) }
    }

    /**
     * closeEdit with the edited model updates its row in the list.
     */
    override fun onCommentEdited(model: CommentModel) {
        viewBinding.editComment.text.clear()
        closeEdit(model)
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.withValue(model.id))
    }

    /**
     * isError is not used; a null message shows nothing.
     */
    override fun showMessage(isError: Boolean, message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * With scrolling locked the screen is in fullscreen video, so back leaves fullscreen instead
     * of closing the screen.
     */
    override fun onBackPressed() {
        if (layoutManager.isScrollEnabled) {
            super.onBackPressed()
        } else {
            // Shrinks the player to its content size before the toolbar and scrolling come back.
            youtubePlayer.wrapContent()
            exitFullScreen()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = viewBinding
        // The extra wins over the deep link; both missing gives an empty id.
        newsId = intent.getStringExtra("id") ?: deeplink
        // goBack only asks to close; the rest of onCreate still runs with the empty id.
        if (newsId.isEmpty()) {
            goBack()
        }
        // Push opens are tracked only after newsId is set, since the screen parameters read it.
        if (pushOpen) {
            trackEvent(AnalyticsEvent.PUSH_OPEN.withValues("news", newsId))
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.accent))
        // First access to commentsPresenter, so it is created here with the id just set and a null
        // user; the user arrives later through showUser.
        commentsPresenter.loadUser()
        // A refresh un-docks the player, so scrolling back to the top expands it again.
        binding.swipeRefresh.setOnRefreshListener {
            isDugoutDocked = false
            trackEvent(AnalyticsEvent.PTR.params())
            viewModel.loadNews(newsId)
        }
        binding.rvGallery.apply {
            layoutManager = this@NewsActivity.layoutManager
            adapter = this@NewsActivity.adapter
            // With no item animator, the whole-list setItems calls swap rows without animating.
            itemAnimator = null
        }
        // Starts disabled; the text watcher enables it once the text is not blank.
        binding.imgSend.isEnabled = false
        // The same button sends a new comment or finishes an edit, depending on editMode.
        binding.imgSend.setOnClickListener {
            val text = binding.editComment.trimmedText()
            when (editMode) {
                CommentInputMode.WRITE -> commentsPresenter.sendComment(ObjectType.NEWS, newsId, text)
                CommentInputMode.EDIT -> commentsPresenter.editComment(ObjectType.NEWS, newsId, text)
            }
        }
        binding.editComment.addTextChangedListener(SimpleTextWatcher().apply {
            onAfterTextChanged { text -> binding.imgSend.isEnabled = !text.isNullOrBlank() }
        })

        // Tracks how far the comments were read
        binding.rvGallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Does nothing while the adapter is empty.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (adapter.itemCount > 0) {
                    onLastVisible(layoutManager.findLastVisibleItemPosition())
                }
                // Once the last comment has been seen, the listener removes itself.
                if (isCommentsReadFully()) {
                    recyclerView.removeOnScrollListener(this)
                }
            }
        })

        // Switches the dugout player between its top and mini layouts
        binding.rvGallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts true because the list opens at its first row with the player expanded.
            private var isAtTop = true

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Position of the first fully visible row; 0 means the dugout spacer row at the
                // top is fully on screen.
                val firstVisible = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                // A docked player is never resized again; it is only hidden while the top row is
                // not fully visible.
                if (isDugoutDocked) {
                    binding.ltWeb.visibility = if (firstVisible != 0) View.INVISIBLE else View.VISIBLE
                    binding.web.visibility = if (firstVisible != 0) View.INVISIBLE else View.VISIBLE
                } else if (firstVisible > 0 && isAtTop) {
                    // isAtTop makes each layout switch happen only once per crossing instead of on
                    // every scroll event.
                    isAtTop = false
                    setDugoutExpanded(false)
                } else if (firstVisible == 0 && !isAtTop) {
                    isAtTop = true
                    setDugoutExpanded(true)
                }
            }
        })

        // Closing the keyboard drops focus; with an empty field the send button stays only while
        // there are no comments. Opening the keyboard always shows it.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (!isOpen) {
                binding.editComment.clearFocus()
                if (binding.editComment.text.isEmpty()) {
                    binding.imgSend.visibility = if (commentsCount == 0) View.VISIBLE else View.GONE
                }
            } else {
                binding.imgSend.visibility = View.VISIBLE
            }
        }

        // Retry reloads the news; the second callback tracks text from the zero view.
        zeroViewHolder = ZeroViewHolder(
            binding.ltZero.root,
            { viewModel.loadNews(newsId) },
            { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text)) }
        )

        // Each result stops the refresh spinner; errors go to handleError and successful data to
        // showNews.
        viewModel.newsData.observe(this) { result ->
            binding.swipeRefresh.isRefreshing = false
            // A success also reaches handleError with isError false, which hides the zero view.
            handleError(result, result.status == Status.ERROR)
            if (result.status == Status.SUCCESS) {
                showNews(result.data)
            }
        }

        // Handles the vote started by the adapter's poll callback.
        viewModel.pollVote.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    result.data?.let { response ->
                        val pollResult = viewModel.mapPollResult(response)
                        // The poll in the list is updated in place and its row redrawn; with no
                        // poll in the list only the event is sent.
                        pollPosition().takeIf { it != -1 }?.let { position ->
                            val poll = (adapter.items ?: emptyList())[position] as PollModel
                            poll.state?.update(pollResult)
                            adapter.notifyItemChanged(position)
                        }
                        // The vote result is sent through EventBus along with the news id.
                        EventBus.send(PollVotedEvent(newsId, pollResult))
                    }
                }
                Status.ERROR -> {
                    // On failure the poll view is reset only if its row is currently bound on
                    // screen.
                    pollPosition().takeIf { it != -1 }?.let { position ->
                        val holder = binding.rvGallery.findViewHolderForAdapterPosition(position)
                        if (holder is PollViewHolder) {
                            holder.itemView.findViewById<PollGroupView>(ContentR.id.pollGroupView).resetPolls()
                        }
                    }
                    // The error message is shown as a toast when there is one.
                    result.error?.message?.let { message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
                }
                else -> Unit
            }
        }
        // Runs last, after the scroll listeners that resize the player are registered.
        initDugoutWebView()
    }

    /**
     * Every presenter is released and the web view destroyed before the base class tears down the
     * activity.
     */
    override fun onDestroy() {
        banPresenter.dispose()
        newsPresenter.dispose()
        commentsPresenter.dispose()
        complaintPresenter.dispose()
        viewTracker.dispose()
        rateAppPresenter.dispose()
        reactionPresenter.dispose()
        displaySettingsPresenter.detach()
        viewBinding.web.destroy()
        super.onDestroy()
    }

    /**
     * Dugout and detail loading start only after the enter animation ends.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        val appId = getString(R.string.app_id)
        val appName = getString(R.string.app_name)
        // The presenter gets a lambda that supplies the advertising id on request.
        newsPresenter.loadDugout(appName, appId) {
            // Stays an empty string when the lookup throws or returns null.
            var advertisingId = ""
            try {
                val id = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                if (id != null) {
                    advertisingId = id
                }
            } catch (e: Exception) {
                e.logThrowable()
            }
            advertisingId
        }
        // The details request is posted 200 ms later through the main handler.
        handler.postDelayed({ viewModel.loadDetails(newsId) }, 200L)
    }

    /**
     * The timer and screen-view event restart on every resume, so each resumed period is timed
     * separately.
     */
    override fun onResume() {
        super.onResume()
        displaySettingsPresenter.attach()
        browser.bind()
        startTimer()
        trackScreenView()
    }

    /**
     * Stops the timer before reporting, so TIME_END carries the final count; paragraph progress is
     * reported at the same time.
     */
    override fun onStop() {
        stopTimer()
        trackTime()
        trackParagraphs()
        browser.unbind()
        super.onStop()
    }

    /**
     * Only failures are handled: the error is tracked and routed, and a snackbar offers to run the
     * confirm-and-delete flow again.
     */
    override fun onCommentDeleteResult(
        isError: Boolean,
        objectType: ObjectType,
        newsId: String,
        commentId: String,
        error: Throwable?
    ) {
        if (isError) {
            trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues("delete", ErrorLabels.describe(this, error)))
            ErrorHandler.handle(
                this,
                error,
                { text -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
                { trackEvent(AnalyticsEvent.ERROR_NETWORK.params()) },
                { showLogin() }
            )
            // This snackbar shows after any failure, along with what ErrorHandler.handle does.
            showSnackbar(R.string.error_server, R.drawable.ic_snackbar_error, R.string.retry) {
                retryDelete(objectType, newsId, commentId)
            }
        }
    }

    /**
     * Stores the user, updates the avatar and applies a ban; with no user a placeholder avatar is
     * shown.
     */
    override fun showUser(user: UserAuthorizedModel?) {
        this.user = user
        if (user != null) {
            viewBinding.imgAvatar.loadAvatar(user.avatarUrl, user.defaultAvatarPlaceholder)
            // A present ban both changes the input area and tells the ban presenter, which
            // showNews checks before showing the send button.
            user.banned?.let { ban ->
                showBan(ban)
                banPresenter.setBanned(true)
            }
        } else {
            viewBinding.imgAvatar.loadAvatar(placeholder = R.drawable.ic_avatar_placeholder)
        }
        // Re-renders the stored news so user-dependent items, such as the author-ask and reply
        // rows, get the new user.
        news?.let(::showNews)
    }

    /**
     * Same flow as onCommentsAdLoaded: store the ad on the model and rebuild the list, unless the
     * adapter holds an empty list.
     */
    override fun onContentAdLoaded(ad: CustomAd) {
        if (adapter.items?.isEmpty() == true) {
            return
        }
        news?.let {
            it.contentAd = ad
            showNews(it)
        }
    }

    /**
     * Each source shows its own prompt, and accepting it marks that source as rated in the
     * presenter; other sources are ignored.
     */
    override fun showRateDialog(source: RateAppSource) {
        when (source) {
            RateAppSource.NEWS -> RateAppDialog.show(this, this, MoreR.string.rate_app_news, "news_like") {
                rateAppPresenter.setNewsRated(true)
            }
            RateAppSource.COMMENT -> RateAppDialog.show(this, this, MoreR.string.rate_app_comment, "comment") {
                rateAppPresenter.setCommentRated(true)
            }
            else -> Unit
        }
    }

    /**
     * Forwards to showSendProgress.
     */
    override fun showCommentProgress(show: Boolean) {
        showSendProgress(show)
    }

    /**
     * Counts the comment, clears the field, feeds the rate-app prompt and then puts the comment
     * into the list.
     */
    override fun onCommentSent(model: CommentModel) {
        commentsCount++
        showCommentSentToast()
        viewBinding.editComment.text.clear()
        rateAppPresenter.onAction(RateAppSource.COMMENT)
        if (isNewsAuthorAsk) {
            trackEvent(AnalyticsEvent.NEWS_AUTHOR_ASK_SEND_COMMENT.withValue(model.id))
            isNewsAuthorAsk = false
        }
        // A reply target set in the adapter means the comment is a reply and goes under its
        // parent; otherwise it is added as a top-level comment.
        val parent = adapter.replyTarget
        if (parent != null) {
            addReply(model, parent)
        } else {
            addComment(model)
        }
        trackEvent(AnalyticsEvent.MESSAGE.withValue("simple"))
    }

    companion object
}
