/*
 * Shows one blog post as a single scrolling list: header, photo, title, lead, content blocks,
 * tags, reaction bar and a preview of the comment threads, with a comment input below.
 * BlogPostViewModel delivers the post and poll votes through LiveData. Koin-injected presenters
 * handle comments, complaints, reactions, rate prompts, bans, read tracking and an embedded web
 * player, and call back through the view interfaces this activity implements. showBlogPost
 * rebuilds the whole list from pageModel whenever the post, the user or a comment ad changes,
 * while adapter callbacks send clicks to presenters and the navigator. The post is requested 200
 * ms after the enter animation, and a one-second timer runs between onResume and onStop.
 */
package etalon.sports.ru.blogs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import na.AdBannerItem as AdBannerModel
import oa.ErrorLabels as ErrorAnalytics
import etalon.sports.ru.analytics.AnalyticsEvent as Event
import etalon.sports.ru.analytics.AnalyticsScreen as Screen
import cb.AuthHelper
import etalon.sports.ru.base.ui.BaseActivity
import pb.DeepLinkBuilder as Navigator
import blogpost.BlogPostAdapter
import blogpost.BlogPostHeaderModel
import blogpost.BlogPostTitleModel
import blogpost.BlogPostViewModel
import blogpostdi.blogPostModule
import di.BrowserLauncher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import ld.CommentActions as CommentDialogs
import etalon.sports.ru.news.post.CommentPreviewBinder as EditCommentPanel
import jd.CommentItem
import jd.addSentComment
import jd.CommentsFooter as CommentsFooterModel
import jd.CommentsHeader as CommentsHeaderModel
import jd.DeletedCommentModel
import jd.MoreRepliesItem as MoreRepliesModel
import jd.ReplyItem as ReplyFieldModel
import cd.CommentPath
import cd.CommentsPresenter
import cd.CommentsView
import kd.commentsDataModule as commentActionsModule
import kd.commentsModule
import od.ComplaintDialog as ComplaintDialogs
import md.ComplaintPresenter
import md.ComplaintType
import md.ComplaintView
import pd.AdConfig as AppConfig
import ce.BottomReactionsItem as ContentActionsModel
import contentitems.ContentInfoModel
import ce.LeadBlocksItem as ContentLeadModel
import ce.TagsItem as ContentTagsModel
import ce.DugoutSpaceItem as DugoutPlaceholderModel
import ce.PollViewHolder
import ul.CustomAd
import deletion.DeleteDialogs
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.blogs.create.CreateBlogPostActivity
import etalon.sports.ru.blogs.databinding.ActivityBlogPostBinding
import etalon.sports.ru.comment.R as CommentR
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.R as ComplaintR
import etalon.sports.ru.content.R as ContentR
import zd.AdContentBlock as AdBlock
import etalon.sports.ru.content.model.BlogPostContentModel
import zd.ContentBlock
import etalon.sports.ru.content.model.PhotoLabelModel
import zd.PollModel
import zd.InternalTagLink as TeamTagLink
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isNotNullOrEmpty
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.extension.trimmedText
import etalon.sports.ru.more.R as MoreR
import etalon.sports.ru.other.DisableScrollLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import etalon.tribuna.com.enums.ObjectType
import wd.PollVotedEvent as PollUpdatedEvent
import ff.ErrorHandler as Errors
import ff.Links
import ed.CommentInputMode as InputMode
import kotlin.properties.Delegates
import an.AdBlockSize as AdSize
import models.PublishStatus
import an.UserReaction
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import da.AdPlacer as ContentBanners
import da.ContentAds as ContentSources
import da.NewsView as CustomAdView
import da.NewsPresenter as DugoutPresenter
import kh.RateAppPresenter
import kh.RateAppView
import qh.rateAppModule
import mh.RateAppDialog as RateDialogs
import mh.RateAppSource as RateTrigger
import ej.ReactionHelper as ReactionMessages
import cj.ReactionTarget as ReactionResult
import yi.ReactionPresenter as ReactionsPresenter
import yi.ReactionView as ReactionsView
import dj.reactionsDataModule as reactionsAnalyticsModule
import dj.reactionsModule
import aj.ReactionAction
import sd.ViewTracker as ReadTrackingPresenter
import etalon.sports.ru.Resource
import etalon.sports.ru.Status
import be.ActivityHelper as SystemUi
import jb.banModule as userBanModule
import etalon.sports.ru.user.module.userModule
import etalon.sports.ru.user.module.userDomainModule as userRolesModule
import kb.BanPresenter as UserStatePresenter
import kb.BanView as UserStateView
import etalon.sports.ru.user.module.userDataModule as userStateModule
import model.BanType
import sk.RoleType
import etalon.sports.ru.other.EventBus
import ci.SimpleTextWatcher
import zeroview.ZeroViewHolder

class BlogPostActivity : BaseActivity(),
	UserStateView,
	ComplaintView,
	RateAppView,
	ReactionsView,
	CommentsView,
	CustomAdView {

	/**
	 * Assigned only in the adapter's fullscreen callback, just before enterFullscreen turns
	 * scrolling off; onBackPressed reads it only while scrolling is off, so it is set by then.
	 */
	private lateinit var youtubePlayer: YouTubePlayerView

	private lateinit var zeroViewHolder: ZeroViewHolder

	/**
	 * Taken from the loaded post and incremented on each sent comment; the send button stays
	 * visible without focus only while this is 0.
	 */
	private var commentsCount: Int = 0

	/**
	 * Reset to 0 by startScrollTimer in onResume, incremented by tickTimer and reported by
	 * recordTimeEnd in onStop.
	 */
	private var visibleSeconds = 0

	/**
	 * Set only by showUser. The comments presenter's parameters capture whatever this holds when
	 * that presenter is first used, and the ownership and moderator callbacks read it on each
	 * call.
	 */
	private var currentUser: UserAuthorizedModel? = null

	/**
	 * When true, the second scroll listener only shows or hides the web frame and stops switching
	 * it between full and mini layouts; pull-to-refresh sets it back to false.
	 */
	private var webVisible = false

	/**
	 * Last post handed to showBlogPost, kept even when the activity was not started, so showUser
	 * and onCommentsAdLoaded can rebuild the list from it.
	 */
	private var pageModel: BlogPostContentModel? = null

	private val session by preferences().stringPreference("session_token", "")

	private val viewBinding by viewBinding(ActivityBlogPostBinding::bind, R.id.ltRoot)

	/**
	 * Prefers the "id" extra and falls back to the last path segment of the intent URI, e.g. a
	 * path ending in "/post/123" gives "123"; with neither it is "" and onCreate goes back.
	 */
	private val blogPostId by lazy { intent.getStringExtra("id") ?: blogPostIdFromUri }

	private val blogPostIdFromUri by lazy { intent.data?.pathSegments?.lastOrNull() ?: "" }

	private val pushOpen by lazy { intent.getBooleanExtra("push", false) }

	/**
	 * Shared by the RecyclerView and the fullscreen logic; isScrollEnabled false marks fullscreen
	 * video mode, which onBackPressed checks.
	 */
	private val layoutManager by lazy { DisableScrollLayoutManager(this) }

	private val browser by lazy {
		BrowserLauncher(this).apply {
			// The custom-tab toolbar takes the app accent color; bind and unbind are called in
			// onResume and onStop.
			setToolbarColor(ContextCompat.getColor(this@BlogPostActivity, BaseR.color.accent))
		}
	}

	/**
	 * The lambda passed in resets the input to write mode when the edit panel is dismissed.
	 */
	private val bottomSheetAction by lazy { EditCommentPanel({ resetInput() }) }

	/**
	 * Every assignment fires a TOP_COMMENTS analytics event with the new value ("start" or
	 * "full"), so showCommentAt sets it only when the stage changes.
	 */
	private var commentScrollPosition: String by Delegates.observable("") { _, _, position ->
		showTopComments(position)
	}

	private var editMode = InputMode.WRITE

	private val navigator: Navigator by inject()

	private val viewModel: BlogPostViewModel by viewModel()

	private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }

	private val ratePresenter: RateAppPresenter by inject { parametersOf(this) }

	/**
	 * Resolved lazily by Koin, so the blogPostId and currentUser passed as parameters are read at
	 * first use, which is the loadUser call in onCreate.
	 */
	private val commentsPresenter: CommentsPresenter by inject {
		parametersOf(this, ObjectType.BLOGPOST, blogPostId, currentUser)
	}

	private val reactionsPresenter: ReactionsPresenter by inject { parametersOf(this) }

	private val readTrackingPresenter: ReadTrackingPresenter by inject()

	private val userStatePresenter: UserStatePresenter by inject { parametersOf(this) }

	private val dugoutPresenter: DugoutPresenter by inject { parametersOf(this) }

	private val appConfig: AppConfig by inject()

	/**
	 * 16 dp in pixels, e.g. 32 px at density 2.0; used as the top margin of the web frame in its
	 * full layout.
	 */
	private val marginLarge by lazy { (16 * resources.displayMetrics.density).toInt() }

	/**
	 * 24 dp in pixels, e.g. 48 px at density 2.0; used as the top padding of the web frame in its
	 * mini layout.
	 */
	private val marginSmall by lazy { (24 * resources.displayMetrics.density).toInt() }

	/**
	 * Width comes from system resources, i.e. the whole display, not this window's configuration.
	 */
	private val screenWidth by lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.widthPixels }

	/**
	 * Mini player height is 60% of screen width, e.g. a 1080 px screen gives 648 px.
	 */
	private val miniPlayerHeight by lazy(LazyThreadSafetyMode.NONE) { (screenWidth * 0.6).toInt() }

	private val scrollRunnable = Runnable { tickTimer() }

	/**
	 * Built during construction, so each lambda reads fields such as navigator, browser and
	 * currentUser only when the adapter invokes it. The lambdas are positional and their order
	 * must match the adapter's constructor.
	 */
	private val adapter = BlogPostAdapter(
		{ url ->
			trackEvent(Event.LINK.withValue(url))
			Links.open(this, url)
		},
		{ tagId, tagTitle, tagType, tagLink ->
			trackEvent(Event.TAG_CLICK.withValues(tagType.value, tagId))
			// Internal team links open by tag id; every other tag opens by id, title and type.
			if (tagLink is TeamTagLink && tagLink.isInternal) {
				startActivity(navigator.tagByIdIntent(tagLink.id, true))
			} else {
				startActivity(navigator.tagIntent(tagId, tagTitle, tagType))
			}
		},
		{ position, player ->
			youtubePlayer = player
			// Keeps the player so back can shrink it, then pins the video's row to the top and
			// hides the toolbar and system bars.
			enterFullscreen(position)
		},
		::showToolbar,
		{ child -> openChildComment(child) },
		{ item, openReply -> openComments(item, openReply) },
		{ commentPath ->
			CommentDialogs.trackOpen(this, commentPath)
			openAllComments()
		},
		{ type, newsId, commentId ->
			if (!AuthHelper.isAuthorized(session)) {
				showAuthRequired()
			} else {
				ComplaintDialogs.show(this, this, type, commentId) { reason ->
					complaintPresenter.sendComplaint(type, newsId, commentId, reason)
				}
			}
		},
		{ typeAction, type, objectId, userReaction, count ->
			reactionsPresenter.react(typeAction, type, objectId, userReaction, count)
		},
		{ state ->
			when (state) {
				// Only play, pause and end are tracked; buffering and other player states are
				// ignored.
				PlayerConstants.PlayerState.PLAYING -> trackEvent(Event.VIDEO.withValue("play"))
				PlayerConstants.PlayerState.PAUSED -> trackEvent(Event.VIDEO.withValue("pause"))
				PlayerConstants.PlayerState.ENDED -> trackEvent(Event.VIDEO.withValue("ended"))
				else -> Unit
			}
		},
		{ pollId, optionId, optionName ->
			viewModel.vote(blogPostId, pollId, optionId)
			trackEvent(Event.POLL_VOTE.withValues(pollId, optionName))
		},
		{ id, title, url ->
			trackEvent(Event.SHARE_NEWS.withValue(id))
			// The share text comes from the app config, not from the post.
			SystemUi.share(this, title, url, appConfig.shareText)
		},
		{ commentId ->
			startActivity(navigator.galleryIntent(commentId ?: "", blogPostId))
		},
		{ userId ->
			startActivity(navigator.profileIntent(userId))
		},
		{ link ->
			trackEvent(Event.LINK_IMAGE.withValue(link))
			// Image links open in the in-app browser tab rather than through Links.open.
			browser.open(link)
		},
		{ postId ->
			if (!AuthHelper.isAuthorized(session)) {
				showAuthRequired()
			} else {
				ComplaintDialogs.show(this, this, ComplaintType.BLOGPOST, postId) { reason ->
					complaintPresenter.sendComplaint(ComplaintType.BLOGPOST, postId, postId, reason)
				}
			}
		},
		{ postId ->
			DeleteDialogs.show(this, this, ObjectType.BLOGPOST, postId) {
				// Deletion runs only after the user confirms the dialog.
				viewModel.deleteBlogPost(postId)
			}
		},
		{ postId ->
			trackEvent(Event.TO_POST_EDITOR_EDIT.withValue(postId))
			// Opens the post editor with this post's id so it loads the existing post.
			startActivity(Intent(this, CreateBlogPostActivity::class.java).putExtra("arg_blog_post_id", postId))
		},
		{ userId ->
			startActivity(navigator.authorIntent(userId))
		},
		{ authorId -> authorId == currentUser?.id },
		{ currentUser?.roleList?.firstOrNull { it.id == RoleType.MODERATOR_NEWS.value } != null },
		{ currentUser?.roleList?.firstOrNull { it.id == RoleType.MODERATOR_COMMENT.value } != null },
		{ contentId -> trackEvent(Event.POST_OPEN_MENU.withValue(contentId)) },
		{ contentId -> trackEvent(Event.POST_CANCEL_MENU.withValue(contentId)) },
		::copyComment,
		::showEdit,
		::deleteComment,
		{ url -> browser.open(url) },
		{
			CommentDialogs.trackOpen(this, CommentPath.ICON)
			openAllComments()
		},
		{ customAd ->
			trackEvent(Event.BETTING_CLICK.withValues("pinned_comment", customAd.link ?: ""))
			// A custom ad with no link still tracks the click and opens an empty URL.
			browser.open(customAd.link ?: "")
		},
		{ _ -> trackEvent(Event.BETTING_SHOW.withValue("pinned_comment")) },
		{ userId -> onUserComplaintRequested(userId, ComplaintType.USER) }
	)

	/**
	 * Main-looper handler for the one-second timer and the delayed first load; stopScrollTimer
	 * removes only the timer runnable.
	 */
	private val handler = Handler(Looper.getMainLooper())

	/**
	 * Used as the retry action after a failed delete, so the user confirms again before the
	 * request is repeated.
	 */
	private fun confirmDeleteComment(objectType: ObjectType, objectId: String, commentId: String) {
		CommentDialogs.showDeleteDialog(this, this, objectType, commentId) {
			commentsPresenter.deleteComment(objectType, objectId, commentId)
		}
	}

	/**
	 * Opens the reply screen for the child comment with both trailing flags true.
	 */
	private fun openChildComment(model: ChildCommentModel) {
		startActivity(
			navigator.repliesIntent(model.objectType, model.objectId, model.parentId, model.id, true, true)
		)
	}

	private fun deleteComment(item: CommentItem) {
		CommentDialogs.showDeleteDialog(this, this, item.objectType, item.id) {
			commentsPresenter.deleteComment(item.objectType, item.objectId, item.id)
		}
	}

	/**
	 * Returns the index of the first PollModel in the adapter list, or -1 when there is none or no
	 * list; the poll vote observer uses it to find the poll row.
	 */
	private fun countVisibleComments(): Int {
		return (adapter.items ?: emptyList()).indexOfFirst { item ->
			item is PollModel
		}
	}

	/**
	 * Loads the HTML fragment against a fixed base URL so relative resources in the embed resolve,
	 * and shows the frame that holds it.
	 */
	private fun loadDugoutWeb(data: String) {
		with(viewBinding) {
			ltWeb.isVisible = true
			web.isVisible = true
			web.loadDataWithBaseURL("https://embed.dugout.com/v3.1", data, "text/html", "UTF-8", null)
		}
	}

	// No ad network is served: the screen has no banner to show, hide or refresh.
	private fun showBottomBanner() = Unit

	private fun hideBottomBanner() = Unit

	private fun refreshBottomBanner() = Unit

	/**
	 * Hides the banner only when an embed was loaded and the presenter disallows the banner
	 * together with it; in every other case it is shown.
	 */
	private fun updateBottomBanner() {
		if (dugoutPresenter.dugoutHtml != null && !dugoutPresenter.isBannerAllowed()) {
			hideBottomBanner()
		} else {
			showBottomBanner()
		}
	}

	/**
	 * Stores the edited comment's id and text in the presenter first, because editComment in the
	 * send handler relies on them. Then it opens the edit panel, fills the field, puts the cursor
	 * at the end and swaps the send icon for a check.
	 */
	private fun showEdit(item: CommentItem) {
		with(viewBinding) {
			commentsPresenter.setEditingCommentId(item.id)
			commentsPresenter.setEditingText(item.text)
			ltEdit.root.isVisible = true
			editMode = InputMode.EDIT
			bottomSheetAction.bind(ltEdit.root, item)
			editComment.setText(item.text)
			editComment.showKeyboard()
			editComment.setSelection(editComment.length())
			imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_check))
		}
	}

	/**
	 * With isError, each non-null error goes to Errors.onError, whose fallback shows it on the
	 * zero view; without it the zero view is hidden.
	 */
	private fun showError(resource: Resource<out Any>, isError: Boolean) {
		if (isError) {
			resource.error?.let { error ->
				Errors.onError(error) { zeroViewHolder.showError(error) }
			}
			resource.error?.let { error ->
				Errors.onError(error) { zeroViewHolder.showError(error) }
			}
			resource.error?.let { error ->
				Errors.onError(error) { zeroViewHolder.showError(error) }
			}
		} else {
			zeroViewHolder.hide()
		}
	}

	private fun showSnackbar(message: Int, icon: Int, actionText: Int? = null, action: () -> Unit = {}) {
		viewBinding.ltContainer.showSnackbar(message, icon, actionText, action)
	}

	/**
	 * Retry always resends the same text as a new top-level comment on this post.
	 */
	private fun showRetrySnackbar(text: String, message: Int) {
		showSnackbar(message, BaseR.drawable.ic_error, BaseR.string.retry) {
			commentsPresenter.sendComment(ObjectType.BLOGPOST, blogPostId, text)
		}
	}

	private fun showCommentSentToast() {
		Toast.makeText(this, CommentR.string.comment_sent, Toast.LENGTH_SHORT).show()
	}

	// Counts the seconds the post stays on screen, one tick per second
	private fun tickTimer() {
		// Reposts itself every second until stopScrollTimer removes it. startScrollTimer runs it
		// at once, so 2.5 s after resume visibleSeconds is 3 (ticks at 0, 1 and 2 s).
		visibleSeconds++
		handler.postDelayed(scrollRunnable, 1000L)
	}

	/**
	 * Comment reactions update the matching comment by id; post reactions update the reaction bar;
	 * other object types are ignored.
	 */
	private fun updateReaction(react: ReactionResult, userReaction: UserReaction, count: Int) {
		if (react.objectType == ObjectType.COMMENT) {
			adapter.updateCommentReaction(userReaction, react.objectId, count)
		} else if (react.objectType == ObjectType.BLOGPOST) {
			adapter.updatePostReaction(userReaction, count)
		}
	}

	/**
	 * Mirror of updateReaction, used when the request fails so the optimistic change is undone.
	 */
	private fun revertReaction(type: ObjectType, messageId: String, userReaction: UserReaction) {
		if (type == ObjectType.BLOGPOST) {
			adapter.revertPostReaction(userReaction)
		} else if (type == ObjectType.COMMENT) {
			adapter.revertCommentReaction(userReaction, messageId)
		}
	}

	/**
	 * Replaces each ad block with a banner item using the large unit for LARGE size and the small
	 * unit otherwise; all other blocks pass through unchanged and in order.
	 */
	private fun mapBlocks(blocks: List<ContentBlock>): List<Any> {
		return blocks.map { block ->
			if (block is AdBlock) {
				val adUnit = when {
					block.size == AdSize.LARGE -> appConfig.largeAdUnit
					else -> appConfig.smallAdUnit
				}
				AdBannerModel(adUnit, appConfig.adScreen, appConfig.customTargeting, appConfig.contentUrl)
			} else {
				block
			}
		}
	}

	/**
	 * Counts items that are content blocks, 0 when the adapter has no list; reported as the total
	 * in the paragraph event.
	 */
	private fun countContentBlocks(): Int {
		return adapter.items?.count { isCommentItem(it) } ?: 0
	}

	/**
	 * Counts content blocks before the last visible position (subList end is exclusive), e.g.
	 * lastVisiblePosition 5 counts items 0 to 4.
	 */
	private fun countVisibleCommentsBeforeAnchor(): Int {
		val items = adapter.items ?: return 0
		return items.subList(0, adapter.lastVisiblePosition()).count { isCommentItem(it) }
	}

	/**
	 * JavaScript is turned on because the embed runs script; the lint warning is suppressed on
	 * onCreate, which calls this.
	 */
	private fun initDugoutWebView() {
		with(viewBinding) {
			web.webChromeClient = WebChromeClient()
			web.webViewClient = WebViewClient()
			web.settings.javaScriptEnabled = true
			web.isVisible = true
			// Closing hides the player and frame, sets webVisible to true and applies the full
			// layout, so the cross button is hidden again.
			imgCross.setOnClickListener {
				web.isVisible = false
				ltWeb.isVisible = false
				webVisible = true
				setWebFullscreen(true)
			}
			// Swallows clicks so they don't reach the list below the player
			ltWeb.setOnClickListener { }
		}
	}

	private fun isFullMode(): Boolean = commentScrollPosition == "full"

	private fun isCommentItem(item: Any?) = item is ContentBlock

	/**
	 * True when the first lead item is a poll; showBlogPost then leaves the lead block out.
	 */
	private fun isPollFirst(model: BlogPostContentModel): Boolean = model.lead.firstOrNull() is PollModel

	/**
	 * Only sends analytics; reached from the observable delegate on every assignment of
	 * commentScrollPosition.
	 */
	private fun showTopComments(position: String) {
		trackEvent(Event.TOP_COMMENTS.withValue(position))
	}

	/**
	 * While sending, the spinner replaces the send icon (INVISIBLE keeps its space) and the field
	 * is disabled.
	 */
	private fun showProgress(visible: Boolean) {
		with(viewBinding) {
			progressCreate.isVisible = visible
			imgSend.visibility = if (visible) View.INVISIBLE else View.VISIBLE
			editComment.isEnabled = !visible
		}
	}

	/**
	 * Appends the children, then a reply field for the parent; a deleted parent is passed as a
	 * DeletedCommentModel carrying its id.
	 */
	private fun addChildComments(list: MutableList<Any>, model: CommentModel, position: Int = list.size) {
		list.addAll(model.children)
		list.add(ReplyFieldModel(currentUser, if (model.isDeleted) DeletedCommentModel(model.id) else model))
	}

	/**
	 * Disables scrolling and pins the video row to offset 0 so the list cannot move it out of
	 * fullscreen; showToolbar undoes each step.
	 */
	private fun enterFullscreen(position: Int) {
		viewBinding.toolbar.isVisible = false
		layoutManager.isScrollEnabled = false
		layoutManager.scrollToPositionWithOffset(position, 0)
		SystemUi.enterFullScreen(this)
	}

	private fun showToolbar() {
		viewBinding.toolbar.isVisible = true
		layoutManager.isScrollEnabled = true
		SystemUi.exitFullScreen(this)
	}

	/**
	 * Puts a "more replies" row with the total count before the children, then the children and
	 * the reply field.
	 */
	private fun addCollapsedChildComments(list: MutableList<Any>, model: CommentModel) {
		list.add(MoreRepliesModel(if (model.isDeleted) DeletedCommentModel(model.id) else model, model.repliesCount))
		addChildComments(list, model)
	}

	/**
	 * Reports how many content blocks lie above the last visible row against the total number of
	 * content blocks.
	 */
	private fun recordParagraphs() {
		trackEvent(Event.PARAGRAPH.withValues(countVisibleCommentsBeforeAnchor(), countContentBlocks()))
	}

	/**
	 * Works on a copy so the adapter can diff old and new lists. The new reply goes right after
	 * the comment it answers; if that comment is not in the list, indexOf gives -1 and the reply
	 * lands at index 0. The answered comment is replaced by a copy with hasAnswer true.
	 */
	private fun insertReply(model: CommentModel, replyComment: CommentModel) {
		val list = ArrayList<Any>()
		list.addAll(adapter.items ?: emptyList())
		val index = list.indexOf(replyComment) + 1
		model.drawThreadLine = false
		list.add(index, model)
		val replyCommentIndex = list.indexOf(replyComment)
		if (replyCommentIndex != -1) {
			list[replyCommentIndex] = replyComment.copy(hasAnswer = true)
		}
		adapter.submitItems(list)
		viewBinding.rvContent.scrollToPosition(list.lastIndex)
	}

	/**
	 * Tracks how far into the comments the user scrolled. The first visible comment sets "start";
	 * once set, reaching the last CommentModel sets "full". E.g. comments at 10 and 14: last
	 * visible 10 gives "start", 14 gives "full". Non-comment rows and -1 change nothing.
	 */
	private fun showCommentAt(index: Int) {
		if (index == -1) {
			return
		}
		if ((adapter.items ?: emptyList())[index] is CommentModel) {
			if (commentScrollPosition.isNotEmpty()) {
				val lastComment = (adapter.items ?: emptyList()).indexOfLast { it is CommentModel }
				if (index >= lastComment) {
					commentScrollPosition = "full"
				}
				return
			}
			commentScrollPosition = "start"
		}
	}

	/**
	 * addSentComment decides where the new comment goes in the copied list; the list then scrolls
	 * to its last row.
	 */
	private fun appendComment(model: CommentModel) {
		val list = ArrayList<Any>()
		list.addAll(adapter.items ?: emptyList())
		model.drawThreadLine = false
		list.addSentComment(model)
		adapter.submitItems(list)
		viewBinding.rvContent.scrollToPosition(list.lastIndex)
	}

	/**
	 * Hides the keyboard first so the login snackbar is not covered by it.
	 */
	private fun showAuthRequired() {
		hideKeyboard()
		AuthHelper.showLoginSnackbar(this, viewBinding.ltContainer, true)
	}

	private fun onBackPressedLike() {
		onBackPressed()
	}

	private fun startScrollTimer() {
		visibleSeconds = 0
		scrollRunnable.run()
	}

	/**
	 * Switches the web frame between a full layout (top margin marginLarge, no top padding, cross
	 * hidden) and a mini layout of screenWidth by miniPlayerHeight with top padding marginSmall
	 * and the cross visible.
	 */
	private fun setWebFullscreen(fullscreen: Boolean) {
		val width: Int
		val height: Int
		val margin: Int
		val padding: Int
		val gravity: Int
		if (fullscreen) {
			width = -1
			height = -2
			margin = marginLarge
			padding = 0
			gravity = 49
		} else {
			width = screenWidth
			height = miniPlayerHeight
			padding = marginSmall
			margin = 0
			gravity = 8388693
		}
		val frame = viewBinding.ltWeb
		frame.setPadding(frame.paddingLeft, padding, frame.paddingRight, frame.paddingBottom)
		// Must run before the layout params change so the parent animates from the old bounds to
		// the new ones.
		TransitionManager.beginDelayedTransition(frame.parent as ViewGroup)
		val params = frame.layoutParams as FrameLayout.LayoutParams
		params.width = width
		params.height = height
		params.setMargins(0, margin, 0, 0)
		params.gravity = gravity
		frame.layoutParams = params
		viewBinding.imgCross.isVisible = !fullscreen
	}

	private fun stopScrollTimer() {
		handler.removeCallbacks(scrollRunnable)
	}

	/**
	 * Clears the presenter's edit state so the next send is a new comment, hides the edit panel
	 * and keyboard, and restores the send icon; a non-null model also updates that comment in the
	 * list.
	 */
	private fun resetInput(model: CommentModel? = null) {
		with(viewBinding) {
			commentsPresenter.setEditingCommentId("")
			commentsPresenter.setEditingText("")
			ltEdit.root.isVisible = false
			editMode = InputMode.WRITE
			editComment.text.clear()
			hideKeyboard()
			if (model != null) {
				adapter.updateComment(model)
			}
			imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_send))
		}
	}

	private fun recordTimeEnd() {
		trackEvent(Event.TIME_END.withValue(visibleSeconds))
	}

	private fun openAllComments() {
		startActivity(navigator.commentsIntent(ObjectType.BLOGPOST, blogPostId))
	}

	private fun copyComment(item: CommentItem) {
		trackEvent(Event.MESSAGE_COPY.withValue(item.id))
		copyToClipboard(item.text, viewBinding.ltContainer)
	}

	/**
	 * Opens the replies screen for this comment; openReply controls whether the keyboard opens
	 * there.
	 */
	private fun openComments(item: CommentItem, openReply: Boolean) {
		startActivity(navigator.repliesIntent(item.objectType, item.objectId, item.id, showKeyboard = openReply))
	}

	override fun showMessageRes(isError: Boolean, message: Int) {
		showMessage(isError, getString(message))
	}

	/**
	 * Only permanent and temporary bans change the UI: the input is hidden and a notice shown,
	 * with an "until" date for temporary bans built from the ban's timestamp.
	 */
	fun showBan(ban: UserBan) {
		if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
			if (ban.type == BanType.TEMPORARY) {
				viewBinding.txtBlockTime.text = getString(
					CommentR.string.ban_until,
					ban.value?.until?.let { it.toLong().toDateString() }
				)
			}
			viewBinding.txtBlockTime.isVisible = true
			viewBinding.layoutComment.isVisible = false
		}
	}

	/**
	 * Stores the model first, then returns while the activity is not started; showUser or a later
	 * load renders it. The list is rebuilt from scratch each time in this order: header, optional
	 * photo and title, info, lead, blocks, tags, reaction bar (published only), native ads,
	 * comments, inline ads.
	 */
	fun showBlogPost(blogPost: BlogPostContentModel?) {
		pageModel = blogPost
		if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
			return
		}
		if (blogPost != null) {
			val content = ArrayList<Any>()
			content.add(BlogPostHeaderModel(blogPost.id, blogPost.author, blogPost.status, blogPost.publishedAt))
			// A photo counts only when its URL is non-empty.
			val hasPhoto = blogPost.photo?.url?.let { it.length > 0 } == true
			if (hasPhoto) {
				content.add(PhotoLabelModel(blogPost.photo))
			}
			if (blogPost.title.isNotEmpty()) {
				content.add(BlogPostTitleModel(blogPost.title))
			}
			content.add(ContentInfoModel(blogPost.title, blogPost.author))
			if (blogPost.lead.isNotNullOrEmpty() && !isPollFirst(blogPost)) {
				content.add(ContentLeadModel(blogPost.lead))
			}
			content.addAll(mapBlocks(blogPost.blocks))
			if (blogPost.tags.isNotEmpty()) {
				content.add(ContentTagsModel(blogPost.tags))
			}
			if (blogPost.status == PublishStatus.PUBLISHED) {
				content.add(
					ContentActionsModel(
						blogPost.id, ObjectType.BLOGPOST, blogPost.rating, blogPost.title,
						blogPost.url, blogPost.userReaction, blogPost.commentsCount
					)
				)
			}
			ContentSources.addNativeAds(content, blogPost.url)
			val customAdPosition = appConfig.commentAdPosition
			val comments = ArrayList<Any>()
			comments.addAll(blogPost.comments)
			// The ad goes in only when its position is within 0..size, e.g. with 3 comments
			// position 3 appends it and position 5 skips it.
			if (customAdPosition in 0..comments.size) {
				blogPost.customAd?.let { comments.add(customAdPosition, it) }
			}
			if (comments.isNotEmpty()) {
				content.add(CommentsHeaderModel())
				val preComments = comments.toList()
				// The last root loses its thread line before the loop; a last root with exactly
				// one reply gets it back below.
				if (preComments.last() is CommentModel) {
					(preComments.last() as CommentModel).drawThreadLine = false
				}
				for (root in preComments) {
					if (root is CommentModel) {
						// A deleted root shows as a placeholder, but its replies are still added
						// after it.
						if (root.isDeleted) {
							content.add(DeletedCommentModel())
						} else {
							content.add(root)
						}
						// No replies adds nothing; one reply is shown expanded with a thread line;
						// more are shown collapsed behind a "more replies" row.
						when (root.repliesCount) {
							0 -> Unit
							1 -> {
								root.drawThreadLine = true
								addChildComments(content, root)
							}
							else -> {
								root.drawThreadLine = false
								addCollapsedChildComments(content, root)
							}
						}
						continue
					}
					content.add(root)
				}
				content.add(CommentsFooterModel())
			}
			ContentBanners.insertAds(content, "blog_post", 0, blogPost.url)
			updateBottomBanner()
			val embedCode = dugoutPresenter.dugoutHtml
			if (embedCode != null) {
				// The placeholder is added at index 0 after ads are placed, so it reserves the
				// first row, which the scroll listener links to the web frame.
				content.add(0, DugoutPlaceholderModel())
				loadDugoutWeb(embedCode)
			}
			adapter.submitItems(content)
			commentsCount = blogPost.commentsCount
			// The send button shows when the post has no comments or a draft exists.
			viewBinding.imgSend.isVisible = commentsCount == 0 || viewBinding.editComment.text.isNotEmpty()
			// Commenting is open only on published posts for users with no ban.
			viewBinding.layoutComment.isVisible =
				blogPost.status == PublishStatus.PUBLISHED && currentUser?.banned == null
		}
	}

	/**
	 * Retry resends the complaint as a blog-post complaint, using complaintId for both ids.
	 */
	fun onComplaintError(complaintId: String, reason: String) {
		showSnackbar(BaseR.string.error_occurred, BaseR.drawable.ic_error, BaseR.string.retry) {
			complaintPresenter.sendComplaint(ComplaintType.BLOGPOST, complaintId, complaintId, reason)
		}
	}

	/**
	 * Shows a message for the failed reaction, reverts the optimistic change, then lets
	 * Errors.handle track server or network errors or ask for login.
	 */
	override fun onReactionError(messageId: String, userReaction: UserReaction, error: Throwable?, type: ObjectType) {
		if (type == ObjectType.COMMENT) {
			ReactionMessages.showCommentReactionError(this, userReaction, this, error)
		} else {
			ReactionMessages.showContentReactionError(this, userReaction, this, error)
		}
		revertReaction(type, messageId, userReaction)
		Errors.handle(
			this,
			error,
			{ text -> trackEvent(Event.ERROR_SERVER.withValue(text)) },
			{ trackEvent(Event.ERROR_NETWORK.params()) },
			{ showAuthRequired() }
		)
	}

	/**
	 * Applies the confirmed reaction. Only a RATE on the post itself counts toward the rate-app
	 * prompt; the event is labeled "comment" or "content" by object type.
	 */
	override fun onReactionSuccess(
		typeAction: ReactionAction,
		react: ReactionResult,
		userReaction: UserReaction,
		type: ObjectType,
		count: Int
	) {
		updateReaction(react, userReaction, count)
		if (typeAction == ReactionAction.RATE && type == ObjectType.BLOGPOST) {
			ratePresenter.onAction(RateTrigger.NEWS)
		}
		trackEvent(ReactionMessages.reactionEvent(typeAction, react, if (type == ObjectType.COMMENT) "comment" else "content"))
	}

	override fun onComplaintSent() {
		showSnackbar(ComplaintR.string.complaint_sent, BaseR.drawable.ic_success)
	}

	/**
	 * Every tracked event carries these screen params, see trackEvent.
	 */
	override fun getScreenParams(): Map<String, Any> {
		return Screen.CONTENT_BLOG_POST.params(blogPostId)
	}

	/**
	 * Koin modules this screen needs; the injected presenters and view model resolve from them.
	 */
	override fun getModules(): List<Module> {
		return listOf(
			blogPostModule, commentsModule, commentActionsModule, userModule, userBanModule, userRolesModule,
			reactionsModule, reactionsAnalyticsModule, rateAppModule, userStateModule
		)
	}

	fun showLoading(isLoading: Boolean) {
		findViewById<View>(ContentR.id.layoutProgress).isVisible = isLoading
	}

	/**
	 * Only failures are handled here; success arrives in onCommentSent. Server and network
	 * failures offer a retry with the same text.
	 */
	override fun onCommentSendResult(isError: Boolean, error: Throwable?, text: String, isReply: Boolean) {
		if (isError) {
			trackEvent(
				Event.MESSAGE_TRY.withValues(if (isReply) "reply" else "simple", ErrorAnalytics.describe(this, error))
			)
			Errors.handle(
				this,
				error,
				{ message ->
					trackEvent(Event.ERROR_SERVER.withValue(message))
					showRetrySnackbar(text, BaseR.string.error_occurred)
				},
				{
					trackEvent(Event.ERROR_NETWORK.params())
					showRetrySnackbar(text, BaseR.string.no_connection)
				},
				{ showAuthRequired() }
			)
		}
	}

	override fun onComplaintError(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
		showSnackbar(BaseR.string.error_occurred, BaseR.drawable.ic_error, BaseR.string.retry) {
			complaintPresenter.sendComplaint(type, objectId, complaintId, reason)
		}
	}

	override fun getLayoutId(): Int = R.layout.activity_blog_post

	/**
	 * An already-exists error shows its own snackbar; every other server error goes to the base
	 * handling.
	 */
	override fun showServerError(exception: ServerErrorException) {
		if (exception is AlreadyExistsErrorException) {
			viewBinding.ltRoot.showSnackbar(BaseR.string.already_sent, BaseR.drawable.ic_error)
		} else {
			super.showServerError(exception)
		}
	}

	override fun trackEvent(event: Map<String, Any>) {
		getAnalytics().track(event, getScreenParams())
	}

	override fun onContentAdLoaded(ad: CustomAd) = Unit

	/**
	 * Skipped only when the adapter has an empty list. Otherwise the ad is stored on the post and
	 * the whole list is rebuilt so it appears among the comments.
	 */
	override fun onCommentsAdLoaded(ad: CustomAd, position: Int) {
		if (adapter.items?.isEmpty() == true) {
			return
		}
		val blogPost = pageModel
		if (blogPost != null) {
			blogPost.customAd = ad
			showBlogPost(blogPost)
		}
	}

	/**
	 * The deleted comment is swapped in place for a placeholder; if it is not in the list, only
	 * the snackbar shows.
	 */
	override fun onCommentDeleted(model: CommentModel) {
		showSnackbar(CommentR.string.comment_deleted, BaseR.drawable.ic_success)
		val item = adapter.findComment(model.id)
		if (item != null) {
			adapter.replaceItem(DeletedCommentModel(), item)
		}
	}

	/**
	 * The field is cleared before resetInput, which also puts the edited model into the list.
	 */
	override fun onCommentEdited(model: CommentModel) {
		viewBinding.editComment.text.clear()
		resetInput(model)
		trackEvent(Event.MESSAGE_EDIT.withValue(model.id))
	}

	override fun showMessage(isError: Boolean, message: String?) {
		if (message != null) {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * With scrolling off the video is fullscreen, so back shrinks the player and restores the
	 * toolbar instead of leaving.
	 */
	override fun onBackPressed() {
		if (layoutManager.isScrollEnabled) {
			super.onBackPressed()
		} else {
			youtubePlayer.wrapContent()
			showToolbar()
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = viewBinding
		// onBackPressedLike does not return from onCreate, so the rest of setup still runs with an
		// empty id.
		if (blogPostId.isEmpty()) {
			onBackPressedLike()
		}
		if (pushOpen) {
			trackEvent(Event.PUSH_OPEN.withValues("blog_post_like", blogPostId))
		}
		with(binding) {
			toolbar.setNavigationOnClickListener {
				onBackPressed()
			}
			swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this@BlogPostActivity, BaseR.color.accent))
			// Requests the current user; the result arrives in showUser, which redraws the post if
			// it is already loaded.
			commentsPresenter.loadUser()
			swipeRefresh.setOnRefreshListener {
				webVisible = false
				trackEvent(Event.PTR.params())
				viewModel.refresh(blogPostId)
			}
			rvContent.layoutManager = layoutManager
			rvContent.adapter = adapter
			// With no item animator, full list resubmits do not animate every row.
			rvContent.itemAnimator = null
			// Stays disabled until the text watcher sees non-blank text.
			imgSend.isEnabled = false
			imgSend.setOnClickListener {
				val text = editComment.trimmedText()
				// Write mode posts a new comment; edit mode sends the text for the id stored by
				// showEdit.
				when (editMode) {
					InputMode.WRITE -> commentsPresenter.sendComment(ObjectType.BLOGPOST, blogPostId, text)
					InputMode.EDIT -> commentsPresenter.editComment(ObjectType.BLOGPOST, blogPostId, text)
					else -> Unit
				}
			}
			editComment.addTextChangedListener(
				SimpleTextWatcher().apply {
					onAfterTextChanged { imgSend.isEnabled = editComment.text.isNotBlank() }
				}
			)
			// Feeds showCommentAt on every scroll and removes itself once "full" is reached, so no
			// further top-comment events are sent.
			rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)
					if (adapter.itemCount > 0) {
						showCommentAt(layoutManager.findLastVisibleItemPosition())
					}
					if (isFullMode()) {
						recyclerView.removeOnScrollListener(this)
					}
				}
			})
			// isAtTop remembers the last layout applied so setWebFullscreen runs only on change:
			// leaving row 0 shrinks the frame to the mini player, returning to row 0 restores the
			// full layout.
			rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				private var isAtTop = true

				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)
					val manager = recyclerView.layoutManager as LinearLayoutManager
					val firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
					if (webVisible) {
						ltWeb.visibility = if (firstVisibleItemPosition != 0) View.INVISIBLE else View.VISIBLE
						web.visibility = if (firstVisibleItemPosition != 0) View.INVISIBLE else View.VISIBLE
					} else if (firstVisibleItemPosition > 0 && isAtTop) {
						isAtTop = false
						setWebFullscreen(false)
					} else if (firstVisibleItemPosition == 0 && !isAtTop) {
						isAtTop = true
						setWebFullscreen(true)
					}
				}
			})
			// On close, focus is dropped and an empty field shows the send button only when there
			// are no comments; on open it is shown for users with no ban.
			KeyboardVisibilityEvent.setEventListener(this@BlogPostActivity) { isOpen ->
				if (!isOpen) {
					editComment.clearFocus()
					if (editComment.text.isEmpty()) {
						imgSend.isVisible = commentsCount == 0
					}
				} else if (currentUser?.banned == null) {
					imgSend.isVisible = isOpen
				}
			}
			// The zero view's retry reloads the post; its report action only tracks the entered
			// text.
			zeroViewHolder = ZeroViewHolder(
				ltZero.root,
				{ viewModel.refresh(blogPostId) },
				{ text -> trackEvent(Event.ERROR_NOTIFY_US.withValue(text)) }
			)
			// Any non-loading state stops the pull-to-refresh spinner; only a success rebuilds the
			// list.
			viewModel.blogPost.observe(this@BlogPostActivity) { resource ->
				if (resource.status != Status.LOADING) {
					swipeRefresh.isRefreshing = false
				}
				showLoading(resource.status == Status.LOADING)
				showError(resource, resource.status == Status.ERROR)
				if (resource.status == Status.SUCCESS) {
					showBlogPost(resource.data)
				}
			}
			viewModel.refreshing.observe(this@BlogPostActivity) { isRefreshing ->
				swipeRefresh.isRefreshing = isRefreshing
			}
			viewModel.pollVote.observe(this@BlogPostActivity) { resource ->
				when (resource.status) {
					Status.SUCCESS -> {
						resource.data?.let { response ->
							val result = viewModel.toPollResult(response)
							// The poll row is found by type, updated in place and redrawn; the
							// EventBus event is sent even when no poll row is found.
							val pollIndex = countVisibleComments().takeIf { it != -1 }
							if (pollIndex != null) {
								val poll = adapter.items?.get(pollIndex) as PollModel
								poll.state?.update(result)
								adapter.notifyItemChanged(pollIndex)
							}
							EventBus.send(PollUpdatedEvent(blogPostId, result))
						}
					}
					Status.ERROR -> {
						// On failure the poll view in the visible holder clears its pending
						// selection; off-screen polls are left as they are.
						val pollIndex = countVisibleComments().takeIf { it != -1 }
						if (pollIndex != null) {
							val holder = rvContent.findViewHolderForAdapterPosition(pollIndex)
							if (holder is PollViewHolder) {
								holder.itemView.findViewById<PollGroupView>(ContentR.id.pollGroupView).resetPolls()
							}
						}
						resource.error?.message?.let { message ->
							Toast.makeText(this@BlogPostActivity, message, Toast.LENGTH_SHORT).show()
						}
					}
					else -> Unit
				}
			}
			// Uses the user known at this point; showUser updates visibility later.
			if (currentUser?.banned == null) {
				imgSend.isVisible = commentsCount == 0
			}
		}
		initDugoutWebView()
	}

	/**
	 * Presenters are disposed and the WebView destroyed before super so no callbacks reach a
	 * destroyed activity.
	 */
	override fun onDestroy() {
		complaintPresenter.dispose()
		ratePresenter.dispose()
		dugoutPresenter.dispose()
		commentsPresenter.dispose()
		userStatePresenter.dispose()
		reactionsPresenter.dispose()
		readTrackingPresenter.dispose()
		viewBinding.web.destroy()
		super.onDestroy()
	}

	override fun onEnterAnimationComplete() {
		super.onEnterAnimationComplete()
		val appId = getString(BaseR.string.app_id)
		val appName = getString(BaseR.string.app_name)
		// The advertising id is passed as a lambda, so the presenter decides when it is fetched; a
		// missing id becomes "".
		dugoutPresenter.loadDugout(appName, appId) {
			AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
		}
		// The post load waits 200 ms after the enter animation, on the main handler.
		handler.postDelayed({ viewModel.loadBlogPost(blogPostId) }, 200L)
	}

	/**
	 * Each resume marks the post viewed and restarts the time counter from zero.
	 */
	override fun onResume() {
		super.onResume()
		readTrackingPresenter.markViewed(blogPostId, ObjectType.BLOGPOST)
		browser.bind()
		startScrollTimer()
		refreshBottomBanner()
	}

	/**
	 * Stops the timer before reporting so visibleSeconds no longer changes, then sends time and
	 * paragraph events.
	 */
	override fun onStop() {
		stopScrollTimer()
		recordTimeEnd()
		recordParagraphs()
		browser.unbind()
		super.onStop()
	}

	/**
	 * On failure, tracks and routes the error, then offers a retry that reopens the confirmation
	 * dialog.
	 */
	override fun onCommentDeleteResult(
		isError: Boolean,
		objectType: ObjectType,
		newsId: String,
		commentId: String,
		error: Throwable?
	) {
		if (isError) {
			trackEvent(Event.MESSAGE_TRY.withValues("delete", ErrorAnalytics.describe(this, error)))
			Errors.handle(
				this,
				error,
				{ text -> trackEvent(Event.ERROR_SERVER.withValue(text)) },
				{ trackEvent(Event.ERROR_NETWORK.params()) },
				{ showAuthRequired() }
			)
			showSnackbar(BaseR.string.error_occurred, BaseR.drawable.ic_error, BaseR.string.retry) {
				confirmDeleteComment(objectType, newsId, commentId)
			}
		}
	}

	fun openAuth() {
		startActivity(navigator.authIntent())
	}

	/**
	 * Stores the user, loads the avatar or a placeholder, applies any ban, and redraws the stored
	 * post so ownership, moderator and ban checks use the new user.
	 */
	override fun showUser(model: UserAuthorizedModel?) {
		currentUser = model
		if (model != null) {
			viewBinding.imgAvatar.loadAvatar(model.avatarUrl, model.defaultAvatarPlaceholder)
			val ban = model.banned
			if (ban != null) {
				showBan(ban)
				userStatePresenter.setBanned(true)
			}
		} else {
			viewBinding.imgAvatar.loadAvatar(placeholder = BaseR.drawable.ic_avatar_placeholder)
		}
		pageModel?.let(::showBlogPost)
	}

	/**
	 * Always files a USER complaint, with the user id as both object and complaint id.
	 */
	fun onUserComplaintRequested(objectId: String, complaintType: ComplaintType) {
		ComplaintDialogs.show(this, this, ComplaintType.USER, objectId) { message ->
			complaintPresenter.sendComplaint(ComplaintType.USER, objectId, objectId, message)
		}
	}

	/**
	 * Confirming a dialog tells the presenter that the matching prompt was rated.
	 */
	override fun showRateDialog(type: RateTrigger) {
		when (type) {
			RateTrigger.NEWS -> RateDialogs.show(this, this, MoreR.string.rate_app_news, "news_like") {
				ratePresenter.setNewsRated(true)
			}
			RateTrigger.COMMENT -> RateDialogs.show(this, this, MoreR.string.rate_app_comment, "comment") {
				ratePresenter.setCommentRated(true)
			}
			else -> Unit
		}
	}

	override fun showCommentProgress(isLoading: Boolean) {
		showProgress(isLoading)
	}

	/**
	 * Adds the comment locally: directly under the comment being replied to if the adapter has
	 * one, otherwise via appendComment. Also counts the comment toward the rate-app prompt.
	 */
	override fun onCommentSent(model: CommentModel) {
		commentsCount++
		showCommentSentToast()
		viewBinding.editComment.text.clear()
		ratePresenter.onAction(RateTrigger.COMMENT)
		val replyComment = adapter.getReplyComment()
		if (replyComment != null) {
			insertReply(model, replyComment)
		} else {
			appendComment(model)
		}
		trackEvent(Event.MESSAGE.withValue("simple"))
	}

	companion object
}
