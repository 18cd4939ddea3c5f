package etalon.sports.ru.blogs

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import ads.AdBannerModel
import analytics.ErrorAnalytics
import analytics.Event
import analytics.Screen
import auth.AuthHelper
import etalon.sports.ru.base.ui.BaseActivity
import base.Navigator
import blogpost.BlogPostAdapter
import blogpost.BlogPostHeaderModel
import blogpost.BlogPostTitleModel
import blogpost.BlogPostViewModel
import blogpostdi.blogPostModule
import browser.CustomTabsHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import commentactions.CommentDialogs
import commentedit.EditCommentPanel
import commentitems.CommentItem
import commentitems.CommentsFooterModel
import commentitems.CommentsHeaderModel
import commentitems.DeletedCommentModel
import commentitems.MoreRepliesModel
import commentitems.ReplyFieldModel
import comments.CommentPath
import comments.CommentsPresenter
import comments.CommentsView
import commentsdi.commentActionsModule
import commentsdi.commentsModule
import complaintdialog.ComplaintDialogs
import complaints.ComplaintPresenter
import complaints.ComplaintType
import complaints.ComplaintView
import config.AppConfig
import contentitems.ContentActionsModel
import contentitems.ContentInfoModel
import contentitems.ContentLeadModel
import contentitems.ContentTagsModel
import contentitems.DugoutPlaceholderModel
import contentitems.PollViewHolder
import customads.CustomAd
import deletion.DeleteDialogs
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.blogs.databinding.ActivityBlogPostBinding
import etalon.sports.ru.comment.R as CommentR
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.R as ComplaintR
import etalon.sports.ru.content.R as ContentR
import etalon.sports.ru.content.model.AdBlock
import etalon.sports.ru.content.model.BlogPostContentModel
import etalon.sports.ru.content.model.ContentBlock
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.model.PollModel
import etalon.sports.ru.content.model.TeamTagLink
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isNotNullOrEmpty
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.showActionSnackbar
import etalon.sports.ru.extension.showIconSnackbar
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.toComplaintMessage
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.extension.trimmedText
import etalon.sports.ru.more.R as MoreR
import etalon.sports.ru.other.DisableScrollLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import etalon.tribuna.com.enums.ObjectType
import events.PollUpdatedEvent
import helpers.Errors
import helpers.Links
import helpers.Toasts
import input.InputMode
import kotlin.properties.Delegates
import models.AdSize
import models.PublishStatus
import models.UserReaction
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import promo.ContentBanners
import promo.ContentSources
import promo.CustomAdView
import promo.DugoutPresenter
import rateapp.RateAppPresenter
import rateapp.RateAppView
import rateappdi.rateAppModule
import ratedialog.RateDialogs
import ratedialog.RateTrigger
import reactionhelpers.ReactionMessages
import reactionresults.ReactionResult
import reactions.ReactionsPresenter
import reactions.ReactionsView
import reactionsdi.reactionsAnalyticsModule
import reactionsdi.reactionsModule
import reactiontypes.ReactionAction
import readtracking.ReadTrackingPresenter
import readtracking.ReadTrackingView
import resource.Resource
import resource.Status
import systemui.SystemUi
import userdi.userBanModule
import userdi.userModule
import userdi.userRolesModule
import userstate.UserStatePresenter
import userstate.UserStateView
import userstatedi.userStateModule
import usertypes.BanType
import usertypes.RoleType
import utils.EventBus
import utils.SimpleTextWatcher
import zeroview.ZeroViewHolder

class BlogPostActivity : BaseActivity(),
	ReadTrackingView,
	UserStateView,
	ComplaintView,
	RateAppView,
	ReactionsView,
	CommentsView,
	CustomAdView {

	private lateinit var youtubePlayer: YouTubePlayerView

	private lateinit var zeroViewHolder: ZeroViewHolder

	private var commentsCount: Int = 0

	private var visibleSeconds = 0

	private var currentUser: UserAuthorizedModel? = null

	private var webVisible = false

	private var pageModel: BlogPostContentModel? = null

	private val viewBinding by viewBinding(ActivityBlogPostBinding::bind, R.id.ltRoot)

	private val blogPostId by lazy { intent.getStringExtra("id") ?: blogPostIdFromUri }

	private val blogPostIdFromUri by lazy { intent.data?.pathSegments?.lastOrNull() ?: "" }

	private val pushOpen by lazy { intent.getBooleanExtra("push", false) }

	private val layoutManager by lazy { DisableScrollLayoutManager(this) }

	private val browser by lazy {
		CustomTabsHelper(this).apply {
			setToolbarColor(ContextCompat.getColor(this@BlogPostActivity, BaseR.color.accent))
		}
	}

	private val bottomSheetAction by lazy { EditCommentPanel({ resetInput() }) }

	private var commentScrollPosition: String by Delegates.observable("") { _, _, position ->
		showTopComments(position)
	}

	private var editMode = InputMode.WRITE

	private val navigator: Navigator by inject()

	private val viewModel: BlogPostViewModel by viewModel()

	private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }

	private val ratePresenter: RateAppPresenter by inject { parametersOf(this) }

	private val commentsPresenter: CommentsPresenter by inject {
		parametersOf(this, ObjectType.BLOGPOST, blogPostId, currentUser)
	}

	private val reactionsPresenter: ReactionsPresenter by inject { parametersOf(this) }

	private val readTrackingPresenter: ReadTrackingPresenter by inject { parametersOf(this) }

	private val userStatePresenter: UserStatePresenter by inject { parametersOf(this) }

	private val dugoutPresenter: DugoutPresenter by inject { parametersOf(this) }

	private val appConfig: AppConfig by inject()

	private val marginLarge by lazy { (16 * resources.displayMetrics.density).toInt() }

	private val marginSmall by lazy { (24 * resources.displayMetrics.density).toInt() }

	private val screenWidth by lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.widthPixels }

	private val miniPlayerHeight by lazy(LazyThreadSafetyMode.NONE) { (screenWidth * 0.6).toInt() }

	private val scrollRunnable = Runnable { tickTimer() }

	private val adapter = BlogPostAdapter(
		{ url ->
			trackEvent(Event.LINK.withParam(url))
			Links.open(this, url)
		},
		{ tagId, tagTitle, tagType, tagLink ->
			trackEvent(Event.TAG_CLICK.withParams(tagType.value, tagId))
			if (tagLink is TeamTagLink && tagLink.hasPage) {
				startActivity(navigator.tagPageIntent(tagLink.id, true))
			} else {
				startActivity(navigator.tagIntent(tagId, tagTitle, tagType))
			}
		},
		{ position, player ->
			youtubePlayer = player
			enterFullscreen(position)
		},
		::showToolbar,
		{ child -> openChildComment(child) },
		{ item, openReply -> openComments(item, openReply) },
		{ commentPath ->
			CommentDialogs.trackPath(this, commentPath)
			openAllComments()
		},
		{ type, newsId, commentId ->
			if (!AuthHelper.isAuthorized(getAuthStore())) {
				showAuthRequired()
			} else {
				ComplaintDialogs.show(this, this, type, commentId) { reason ->
					complaintPresenter.sendObjectComplaint(type, newsId, commentId, reason)
				}
			}
		},
		{ typeAction, type, objectId, userReaction, count ->
			reactionsPresenter.react(typeAction, type, objectId, userReaction, count)
		},
		{ state ->
			when (state) {
				PlayerConstants.PlayerState.PLAYING -> trackEvent(Event.VIDEO.withParam("play"))
				PlayerConstants.PlayerState.PAUSED -> trackEvent(Event.VIDEO.withParam("pause"))
				PlayerConstants.PlayerState.ENDED -> trackEvent(Event.VIDEO.withParam("ended"))
				else -> Unit
			}
		},
		{ pollId, optionId, optionName ->
			viewModel.vote(blogPostId, pollId, optionId)
			trackEvent(Event.POLL_VOTE.withParams(pollId, optionName))
		},
		{ id, title, url ->
			trackEvent(Event.SHARE_NEWS.withParam(id))
			SystemUi.share(this, title, url, appConfig.shareSource)
		},
		{ commentId ->
			startActivity(navigator.commentIntent(commentId ?: "", blogPostId))
		},
		{ userId ->
			startActivity(navigator.profileIntent(userId))
		},
		{ link ->
			trackEvent(Event.LINK_IMAGE.withParam(link))
			browser.openUrl(link)
		},
		{ postId ->
			if (!AuthHelper.isAuthorized(getAuthStore())) {
				showAuthRequired()
			} else {
				ComplaintDialogs.show(this, this, ComplaintType.BLOGPOST, postId) { reason ->
					complaintPresenter.sendComplaint(postId, reason)
				}
			}
		},
		{ postId ->
			DeleteDialogs.show(this, this, ObjectType.BLOGPOST, postId) {
				viewModel.deleteBlogPost(postId)
			}
		},
		{ postId ->
			trackEvent(Event.TO_POST_EDITOR_EDIT.withParam(postId))
			startActivity(navigator.postEditorIntent(postId))
		},
		{ userId ->
			startActivity(navigator.userPostsIntent(userId))
		},
		{ authorId -> authorId == currentUser?.userId },
		{ currentUser?.roles?.firstOrNull { it.code == RoleType.MODERATOR_NEWS.value } != null },
		{ currentUser?.roles?.firstOrNull { it.code == RoleType.MODERATOR_COMMENT.value } != null },
		{ contentId -> trackEvent(Event.POST_OPEN_MENU.withParam(contentId)) },
		{ contentId -> trackEvent(Event.POST_CANCEL_MENU.withParam(contentId)) },
		::copyComment,
		::showEdit,
		::deleteComment,
		{ url -> browser.openUrl(url) },
		{
			CommentDialogs.trackPath(this, CommentPath.ICON)
			openAllComments()
		},
		{ customAd ->
			trackEvent(Event.BETTING_CLICK.withParams("pinned_comment", customAd.link ?: ""))
			browser.openUrl(customAd.link ?: "")
		},
		{ _ -> trackEvent(Event.BETTING_SHOW.withParam("pinned_comment")) },
		complaintPresenter::loadReasons,
		{ userId -> complaintPresenter.blockUser(userId, ComplaintType.USER) }
	)

	private val handler = Handler(Looper.getMainLooper())

	private fun confirmDeleteComment(objectType: ObjectType, objectId: String, commentId: String) {
		CommentDialogs.confirmDelete(this, this, objectType, commentId) {
			commentsPresenter.removeComment(objectType, objectId, commentId)
		}
	}

	private fun openChildComment(model: ChildCommentModel) {
		startActivity(
			navigator.commentsIntent(model.objectType, model.objectId, model.parentId, model.id, true, true)
		)
	}

	private fun deleteComment(item: CommentItem) {
		CommentDialogs.confirmDelete(this, this, item.objectType, item.id) {
			commentsPresenter.removeComment(item.objectType, item.objectId, item.id)
		}
	}

	private fun countVisibleComments(): Int {
		return (adapter.items ?: emptyList()).indexOfFirst { item ->
			item is PollModel
		}
	}

	private fun loadDugoutWeb(data: String) {
		with(viewBinding) {
			ltWeb.isVisible = true
			web.isVisible = true
			web.loadDataWithBaseURL("https://embed.dugout.com/v3.1", data, "text/html", "UTF-8", null)
		}
	}

	private fun updateBottomBanner() {
		if (dugoutPresenter.embedCode != null && !dugoutPresenter.isEmbedHidden) {
			hideBottomBanner()
		} else {
			showBottomBanner()
		}
	}

	private fun showEdit(item: CommentItem) {
		with(viewBinding) {
			commentsPresenter.setEditCommentId(item.id)
			commentsPresenter.setEditCommentText(item.text)
			ltEdit.root.isVisible = true
			editMode = InputMode.EDIT
			bottomSheetAction.bind(ltEdit.root, item)
			editComment.setText(item.text)
			editComment.showKeyboard()
			editComment.setSelection(editComment.length())
			imgSend.setImageDrawable(ContextCompat.getDrawable(imgSend.context, BaseR.drawable.ic_check))
		}
	}

	private fun showError(resource: Resource<out Any>, isError: Boolean) {
		if (isError) {
			resource.error?.let { error ->
				Errors.handle(error) { zeroViewHolder.showServerError(error) }
			}
			resource.error?.let { error ->
				Errors.handle(error) { zeroViewHolder.showNetworkError(error, resource) }
			}
			resource.error?.let { error ->
				Errors.handle(error) { zeroViewHolder.showUnknownError(error) }
			}
		} else {
			zeroViewHolder.hide()
		}
	}

	private fun showSnackbar(message: Int, icon: Int, actionText: Int? = null, action: () -> Unit = {}) {
		viewBinding.ltContainer.showActionSnackbar(message, icon, actionText, action)
	}

	private fun showRetrySnackbar(text: String?, message: Int) {
		showSnackbar(message, BaseR.drawable.ic_error, BaseR.string.retry) {
			commentsPresenter.createComment(ObjectType.BLOGPOST, blogPostId, text)
		}
	}

	private fun showCommentSentToast() {
		Toasts.fromResource(this, CommentR.string.comment_sent, 0).show()
	}

	// Counts the seconds the post stays on screen, one tick per second
	private fun tickTimer() {
		visibleSeconds++
		handler.postDelayed(scrollRunnable, 1000L)
	}

	private fun updateReaction(react: ReactionResult, userReaction: UserReaction, count: Int) {
		if (react.objectType == ObjectType.COMMENT) {
			adapter.updateCommentReaction(userReaction, react.id, count)
		} else if (react.objectType == ObjectType.BLOGPOST) {
			adapter.updatePostReaction(userReaction, count)
		}
	}

	private fun revertReaction(type: ObjectType, messageId: String, userReaction: UserReaction) {
		if (type == ObjectType.BLOGPOST) {
			adapter.revertPostReaction(userReaction)
		} else if (type == ObjectType.COMMENT) {
			adapter.revertCommentReaction(userReaction, messageId)
		}
	}

	private fun mapBlocks(blocks: List<ContentBlock>): List<Any> {
		return blocks.map { block ->
			if (block is AdBlock) {
				val adUnit = when {
					block.size == AdSize.LARGE -> appConfig.largeAdUnit
					else -> appConfig.smallAdUnit
				}
				AdBannerModel(adUnit, super.getAdParams(), appConfig.adKeywords, appConfig.adSettings)
			} else {
				block
			}
		}
	}

	private fun countContentBlocks(): Int {
		return adapter.items?.count { isCommentItem(it) } ?: 0
	}

	private fun countVisibleCommentsBeforeAnchor(): Int {
		val items = adapter.items ?: return 0
		return items.subList(0, adapter.lastVisiblePosition()).count { isCommentItem(it) }
	}

	private fun initDugoutWebView() {
		with(viewBinding) {
			web.webChromeClient = WebChromeClient()
			web.webViewClient = WebViewClient()
			web.settings.javaScriptEnabled = true
			web.isVisible = true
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

	private fun isPollFirst(model: BlogPostContentModel): Boolean = model.lead.firstOrNull() is PollModel

	private fun showTopComments(position: String) {
		trackEvent(Event.TOP_COMMENTS.withParam(position))
	}

	private fun showProgress(visible: Boolean) {
		with(viewBinding) {
			progressCreate.isVisible = visible
			imgSend.visibility = if (visible) View.INVISIBLE else View.VISIBLE
			editComment.isEnabled = !visible
		}
	}

	private fun addChildComments(list: MutableList<Any>, model: CommentModel, position: Int = list.size) {
		list.addAll(model.childComments)
		list.add(ReplyFieldModel(currentUser, if (model.isDeleted) DeletedCommentModel(model.id) else model))
	}

	private fun enterFullscreen(position: Int) {
		viewBinding.toolbar.isVisible = false
		layoutManager.setScrollEnabled(false)
		layoutManager.scrollToPositionWithOffset(position, 0)
		SystemUi.enterFullscreen(this)
	}

	private fun showToolbar() {
		viewBinding.toolbar.isVisible = true
		layoutManager.setScrollEnabled(true)
		SystemUi.exitFullscreen(this)
	}

	private fun addCollapsedChildComments(list: MutableList<Any>, model: CommentModel) {
		list.add(MoreRepliesModel(if (model.isDeleted) DeletedCommentModel(model.id) else model, model.answersCount))
		addChildComments(list, model)
	}

	private fun recordParagraphs() {
		trackEvent(Event.PARAGRAPH.withParams(countVisibleCommentsBeforeAnchor(), countContentBlocks()))
	}

	private fun insertReply(model: CommentModel, replyComment: CommentModel) {
		val list = ArrayList<Any>()
		list.addAll(adapter.items ?: emptyList())
		val index = list.indexOf(replyComment) + 1
		model.setDividerVisible(false)
		list.add(index, model)
		list[list.indexOf(replyComment)] = replyComment.copy(isExpanded = true)
		adapter.submitItems(list)
		viewBinding.rvContent.scrollToPosition(list.lastIndex)
	}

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

	private fun appendComment(model: CommentModel) {
		val list = ArrayList<Any>()
		list.addAll(adapter.items ?: emptyList())
		list.add(CommentsHeaderModel())
		model.setDividerVisible(false)
		list.add(model)
		list.add(CommentsFooterModel())
		adapter.submitItems(list)
		viewBinding.rvContent.scrollToPosition(list.lastIndex)
	}

	private fun showAuthRequired() {
		hideKeyboard()
		AuthHelper.showAuthRequired(this, viewBinding.ltContainer, true)
	}

	private fun onBackPressedLike() {
		onBackPressed()
	}

	private fun startScrollTimer() {
		visibleSeconds = 0
		scrollRunnable.run()
	}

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

	private fun resetInput(model: CommentModel? = null) {
		with(viewBinding) {
			commentsPresenter.setEditCommentId("")
			commentsPresenter.setEditCommentText("")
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
		trackEvent(Event.TIME_END.withParam(visibleSeconds))
	}

	private fun openAllComments() {
		startActivity(navigator.allCommentsIntent(ObjectType.BLOGPOST, blogPostId))
	}

	private fun copyComment(item: CommentItem) {
		trackEvent(Event.MESSAGE_COPY.withParam(item.id))
		copyToClipboard(item.text, viewBinding.ltContainer)
	}

	private fun openComments(item: CommentItem, openReply: Boolean) {
		startActivity(navigator.commentsIntent(item.objectType, item.objectId, item.id, openReply = openReply))
	}

	override fun showMessageRes(isError: Boolean, message: Int) {
		showMessage(isError, getString(message))
	}

	fun showBan(ban: UserBan) {
		if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
			if (ban.type == BanType.TEMPORARY) {
				viewBinding.txtBlockTime.text = getString(
					CommentR.string.ban_until,
					ban.time?.until?.let { it.toLong().toDateString() }
				)
			}
			viewBinding.txtBlockTime.isVisible = true
			viewBinding.layoutComment.isVisible = false
		}
	}

	fun showBlogPost(blogPost: BlogPostContentModel?) {
		pageModel = blogPost
		if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
			return
		}
		if (blogPost != null) {
			val content = ArrayList<Any>()
			content.add(BlogPostHeaderModel(blogPost.id, blogPost.author, blogPost.status, blogPost.publishedAt))
			val hasPhoto = blogPost.photo?.caption?.let { it.length > 0 } == true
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
						blogPost.id, ObjectType.BLOGPOST, blogPost.userReaction, blogPost.title,
						blogPost.url, blogPost.rating, blogPost.commentsCount
					)
				)
			}
			ContentSources.addSource(content, blogPost.url)
			val customAdPosition = appConfig.customAdPosition
			val comments = ArrayList<Any>()
			comments.addAll(blogPost.comments)
			if (customAdPosition in 0..comments.size) {
				blogPost.customAd?.let { comments.add(customAdPosition, it) }
			}
			if (comments.isNotEmpty()) {
				content.add(CommentsHeaderModel())
				val preComments = comments.toList()
				if (preComments.last() is CommentModel) {
					(preComments.last() as CommentModel).setDividerVisible(false)
				}
				for (root in preComments) {
					if (root is CommentModel) {
						if (root.isDeleted) {
							content.add(DeletedCommentModel())
						} else {
							content.add(root)
						}
						when (root.answersCount) {
							0 -> Unit
							1 -> {
								root.setDividerVisible(true)
								addChildComments(content, root)
							}
							else -> {
								root.setDividerVisible(false)
								addCollapsedChildComments(content, root)
							}
						}
						continue
					}
					content.add(root)
				}
				content.add(CommentsFooterModel())
			}
			ContentBanners.insertBanners(content, "blog_post", 0, blogPost.url)
			updateBottomBanner()
			val embedCode = dugoutPresenter.embedCode
			if (embedCode != null) {
				content.add(0, DugoutPlaceholderModel())
				loadDugoutWeb(embedCode)
			}
			adapter.submitItems(content)
			commentsCount = blogPost.commentsCount
			viewBinding.imgSend.isVisible = commentsCount == 0 || viewBinding.editComment.text.isNotEmpty()
			viewBinding.layoutComment.isVisible =
				blogPost.status == PublishStatus.PUBLISHED && currentUser?.ban == null
		}
	}

	override fun onComplaintError(complaintId: String, reason: String) {
		showSnackbar(BaseR.string.error_occurred, BaseR.drawable.ic_error, BaseR.string.retry) {
			complaintPresenter.sendComplaint(complaintId, reason)
		}
	}

	override fun onReactionError(messageId: String, userReaction: UserReaction, error: Throwable?, type: ObjectType) {
		if (type == ObjectType.COMMENT) {
			ReactionMessages.showCommentError(this, userReaction, this, error)
		} else {
			ReactionMessages.showContentError(this, userReaction, this, error)
		}
		revertReaction(type, messageId, userReaction)
		Errors.process(
			this,
			error,
			{ text -> trackEvent(Event.ERROR_SERVER.withParam(text)) },
			{ trackEvent(Event.ERROR_NETWORK.build()) },
			{ showAuthRequired() }
		)
	}

	override fun onReactionSuccess(
		typeAction: ReactionAction,
		react: ReactionResult,
		userReaction: UserReaction,
		type: ObjectType,
		count: Int
	) {
		updateReaction(react, userReaction, count)
		if (typeAction == ReactionAction.RATE && type == ObjectType.BLOGPOST) {
			ratePresenter.onUserAction(RateTrigger.NEWS)
		}
		trackEvent(ReactionMessages.event(typeAction, react, if (type == ObjectType.COMMENT) "comment" else "content"))
	}

	override fun onComplaintSent() {
		showSnackbar(ComplaintR.string.complaint_sent, BaseR.drawable.ic_success)
	}

	override fun getScreenParams(): Map<String, Any> {
		return Screen.CONTENT_BLOG_POST.params(blogPostId)
	}

	override fun getModules(): List<Module> {
		return listOf(
			blogPostModule, commentsModule, commentActionsModule, userModule, userBanModule, userRolesModule,
			reactionsModule, reactionsAnalyticsModule, rateAppModule, userStateModule
		)
	}

	fun showLoading(isLoading: Boolean) {
		findViewById<View>(ContentR.id.layoutProgress).isVisible = isLoading
	}

	override fun onCommentSendError(isError: Boolean, error: Throwable?, text: String?, isReply: Boolean) {
		if (isError) {
			trackEvent(
				Event.MESSAGE_TRY.withParams(if (isReply) "reply" else "simple", ErrorAnalytics.describe(this, error))
			)
			Errors.process(
				this,
				error,
				{ message ->
					trackEvent(Event.ERROR_SERVER.withParam(message))
					showRetrySnackbar(text, BaseR.string.error_occurred)
				},
				{
					trackEvent(Event.ERROR_NETWORK.build())
					showRetrySnackbar(text, BaseR.string.no_connection)
				},
				{ showAuthRequired() }
			)
		}
	}

	override fun onObjectComplaintError(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
		showSnackbar(BaseR.string.error_occurred, BaseR.drawable.ic_error, BaseR.string.retry) {
			complaintPresenter.sendObjectComplaint(type, objectId, complaintId, reason)
		}
	}

	override fun getLayoutId(): Int = R.layout.activity_blog_post

	override fun onServerError(exception: ServerErrorException) {
		if (exception is AlreadyExistsErrorException) {
			viewBinding.ltRoot.showIconSnackbar(BaseR.string.already_sent, BaseR.drawable.ic_error)
		} else {
			super.onServerError(exception)
		}
	}

	override fun trackEvent(event: Map<String, Any>) {
		getAnalytics().track(event, getScreenParams())
	}

	override fun onCustomAdLoaded(ad: CustomAd, position: Int) {
		if (adapter.items?.isEmpty() == true) {
			return
		}
		val blogPost = pageModel
		if (blogPost != null) {
			blogPost.customAd = ad
			showBlogPost(blogPost)
		}
	}

	override fun onCommentDeleted(model: CommentModel) {
		showSnackbar(CommentR.string.comment_deleted, BaseR.drawable.ic_success)
		val item = adapter.findComment(model.id)
		if (item != null) {
			adapter.replaceItem(DeletedCommentModel(), item)
		}
	}

	override fun onCommentEdited(model: CommentModel) {
		viewBinding.editComment.text.clear()
		resetInput(model)
		trackEvent(Event.MESSAGE_EDIT.withParam(model.id))
	}

	override fun showMessage(isError: Boolean, message: String?) {
		if (message != null) {
			Toasts.fromText(this, message, 0).show()
		}
	}

	override fun onBackPressed() {
		if (layoutManager.isScrollEnabled()) {
			super.onBackPressed()
		} else {
			youtubePlayer.d()
			showToolbar()
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = viewBinding
		if (blogPostId.isEmpty()) {
			onBackPressedLike()
		}
		if (pushOpen) {
			trackEvent(Event.PUSH_OPEN.withParams("blog_post_like", blogPostId))
		}
		with(binding) {
			toolbar.setNavigationOnClickListener {
				onBackPressed()
			}
			swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this@BlogPostActivity, BaseR.color.accent))
			swipeRefresh.setOnRefreshListener {
				webVisible = false
				trackEvent(Event.PTR.build())
				viewModel.refresh(blogPostId)
			}
			rvContent.layoutManager = layoutManager
			rvContent.adapter = adapter
			rvContent.itemAnimator = null
			imgSend.isEnabled = false
			imgSend.setOnClickListener {
				val text = editComment.trimmedText()
				when (editMode) {
					InputMode.WRITE -> commentsPresenter.createComment(ObjectType.BLOGPOST, blogPostId, text)
					InputMode.EDIT -> commentsPresenter.editComment(ObjectType.BLOGPOST, blogPostId, text)
					else -> Unit
				}
			}
			editComment.addTextChangedListener(
				SimpleTextWatcher().apply {
					setOnTextChanged { imgSend.isEnabled = editComment.text.isNotBlank() }
				}
			)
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
			KeyboardVisibilityEvent.setEventListener(this@BlogPostActivity) { isOpen ->
				if (!isOpen) {
					editComment.clearFocus()
					if (editComment.text.isEmpty()) {
						imgSend.isVisible = commentsCount == 0
					}
				} else if (currentUser?.ban == null) {
					imgSend.isVisible = isOpen
				}
			}
			zeroViewHolder = ZeroViewHolder(
				ltZero.root,
				{ viewModel.refresh(blogPostId) },
				{ text -> trackEvent(Event.ERROR_NOTIFY_US.withParam(text)) }
			)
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
							val pollIndex = countVisibleComments().takeIf { it != -1 }
							if (pollIndex != null) {
								val poll = adapter.items?.get(pollIndex) as PollModel
								poll.state?.update(result)
								adapter.notifyItemChanged(pollIndex)
							}
							EventBus.post(PollUpdatedEvent(blogPostId, result))
						}
					}
					Status.ERROR -> {
						val pollIndex = countVisibleComments().takeIf { it != -1 }
						if (pollIndex != null) {
							val holder = rvContent.findViewHolderForAdapterPosition(pollIndex)
							if (holder is PollViewHolder) {
								holder.itemView.findViewById<PollGroupView>(ContentR.id.pollGroupView).cancelVote()
							}
						}
						resource.error?.message?.let { message ->
							Toasts.fromText(this@BlogPostActivity, message, 0).show()
						}
					}
					else -> Unit
				}
			}
			if (currentUser?.ban == null) {
				imgSend.isVisible = commentsCount == 0
			}
		}
		initDugoutWebView()
	}

	override fun onDestroy() {
		complaintPresenter.dispose()
		ratePresenter.dispose()
		dugoutPresenter.dispose()
		commentsPresenter.dispose()
		userStatePresenter.dispose()
		reactionsPresenter.dispose()
		readTrackingPresenter.release()
		viewBinding.web.destroy()
		super.onDestroy()
	}

	override fun onEnterAnimationComplete() {
		super.onEnterAnimationComplete()
		val appId = getString(BaseR.string.app_id)
		val appName = getString(BaseR.string.app_name)
		dugoutPresenter.init(appName, appId) {
			AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
		}
		handler.postDelayed({ viewModel.loadBlogPost(blogPostId) }, 200L)
	}

	override fun onResume() {
		super.onResume()
		readTrackingPresenter.resume()
		browser.bind()
		startScrollTimer()
		refreshBottomBanner()
	}

	override fun onStop() {
		stopScrollTimer()
		recordTimeEnd()
		recordParagraphs()
		browser.unbind()
		super.onStop()
	}

	override fun onCommentDeleteError(
		isError: Boolean,
		objectType: ObjectType,
		newsId: String,
		commentId: String,
		error: Throwable?
	) {
		if (isError) {
			trackEvent(Event.MESSAGE_TRY.withParams("delete", ErrorAnalytics.describe(this, error)))
			Errors.process(
				this,
				error,
				{ text -> trackEvent(Event.ERROR_SERVER.withParam(text)) },
				{ trackEvent(Event.ERROR_NETWORK.build()) },
				{ showAuthRequired() }
			)
			showSnackbar(BaseR.string.error_occurred, BaseR.drawable.ic_error, BaseR.string.retry) {
				confirmDeleteComment(objectType, newsId, commentId)
			}
		}
	}

	override fun openAuth() {
		startActivity(navigator.authIntent())
	}

	override fun onUserLoaded(model: UserAuthorizedModel?) {
		currentUser = model
		if (model != null) {
			viewBinding.imgAvatar.loadAvatar(model.avatar, model.nickname)
			val ban = model.ban
			if (ban != null) {
				showBan(ban)
				userStatePresenter.setBanned(true)
			}
		} else {
			viewBinding.imgAvatar.loadImage(placeholder = BaseR.drawable.ic_avatar_placeholder)
		}
	}

	override fun onUserComplaintRequested(objectId: String, complaintType: ComplaintType) {
		ComplaintDialogs.show(this, this, ComplaintType.USER, objectId) { message ->
			complaintPresenter.sendUserComplaint(objectId, message.toComplaintMessage())
		}
	}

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

	override fun onCommentCreated(model: CommentModel) {
		commentsCount++
		showCommentSentToast()
		viewBinding.editComment.text.clear()
		ratePresenter.onUserAction(RateTrigger.COMMENT)
		val replyComment = adapter.getReplyComment()
		if (replyComment != null) {
			insertReply(model, replyComment)
		} else {
			appendComment(model)
		}
		trackEvent(Event.MESSAGE.withParam("simple"))
	}

	companion object
}
