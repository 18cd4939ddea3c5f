package blogpost

import aj.ReactionAction
import an.UserReaction
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bm.Tag
import bm.TagValue
import cd.CommentPath
import ce.BottomReactionsItem
import ce.LeadBlocksItem
import ce.PollViewHolder
import ce.TagsItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import contentitems.ContentInfoModel
import etalon.sports.ru.blogs.R
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.toDateTimeString
import etalon.tribuna.com.enums.ObjectType
import jd.CommentItem
import jd.CommentsFooter
import jd.CommentsHeader
import jd.DeletedCommentModel
import jd.MoreRepliesItem
import jd.ReplyItem
import md.ComplaintType
import models.PublishStatus
import poll.PollListener
import ul.CustomAd
import zd.ImageContentBlock
import zd.PollModel
import zd.TextContentBlock

/** The rows of a blog post: its header with the post's menu, blocks, reactions, tags, poll and comments. */
class BlogPostAdapter(
    private val onLink: (String) -> Unit,
    private val onTag: (String, String, TagValue, Any?) -> Unit,
    onFullScreen: (Int, YouTubePlayerView) -> Unit,
    onExitFullScreen: () -> Unit,
    private val onChildComment: (ChildCommentModel) -> Unit,
    private val onReplies: (CommentItem, Boolean) -> Unit,
    private val onCommentsOpen: (CommentPath) -> Unit,
    private val onComplaint: (ComplaintType, String, String) -> Unit,
    private val onReaction: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onVideoState: (PlayerConstants.PlayerState) -> Unit,
    private val onVote: (String, String, String) -> Unit,
    onShare: (String, String?, String?) -> Unit,
    private val onPhoto: (String?) -> Unit,
    onProfile: (String) -> Unit,
    private val onImageLink: (String) -> Unit,
    private val onPostComplaint: (String) -> Unit,
    private val onPostDelete: (String) -> Unit,
    private val onPostEdit: (String) -> Unit,
    private val onAuthor: (String) -> Unit,
    private val isOwn: (String) -> Boolean,
    private val isNewsModerator: () -> Boolean,
    private val isCommentModerator: () -> Boolean,
    private val onMenuOpen: (String) -> Unit,
    private val onMenuCancel: (String) -> Unit,
    private val onCopy: (CommentItem) -> Unit,
    private val onEdit: (CommentItem) -> Unit,
    private val onDelete: (CommentItem) -> Unit,
    onBrowser: (String) -> Unit,
    onCommentsIcon: () -> Unit,
    onCustomAdClick: (CustomAd) -> Unit,
    onCustomAdShow: (CustomAd) -> Unit,
    private val onUserComplaint: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any>? = emptyList()
        private set

    private var lastBound = 0

    private var replyComment: CommentModel? = null

    fun submitItems(list: List<Any>) {
        items = ArrayList(list)
        lastBound = lastBound.coerceAtMost(list.size)
        notifyDataSetChanged()
    }

    /** The count of rows shown so far, from the top. */
    fun lastVisiblePosition() = lastBound

    fun getReplyComment() = replyComment

    fun findComment(id: String): CommentModel? = items?.filterIsInstance<CommentModel>()?.firstOrNull { it.id == id }

    fun replaceItem(new: Any, old: Any) {
        val list = items.orEmpty().toMutableList()
        val index = list.indexOf(old)
        if (index == -1) return
        list[index] = new
        items = list
        notifyItemChanged(index)
    }

    fun updateComment(model: CommentModel) {
        findComment(model.id)?.let { replaceItem(model, it) }
    }

    fun updatePostReaction(userReaction: UserReaction, count: Int) = items.orEmpty().filterIsInstance<BottomReactionsItem>()
        .forEach { replaceItem(it.copy(userReaction = userReaction, rating = count), it) }

    fun revertPostReaction(userReaction: UserReaction) = notifyDataSetChanged()

    fun updateCommentReaction(userReaction: UserReaction, id: String, count: Int) {
        findComment(id)?.let { replaceItem(it.copy(userReaction = userReaction, rating = count), it) }
    }

    fun revertCommentReaction(userReaction: UserReaction, id: String) = notifyDataSetChanged()

    override fun getItemCount() = items?.size ?: 0

    override fun getItemViewType(position: Int) = when (items!![position]) {
        is PollModel -> POLL
        is PhotoLabelModel, is ImageContentBlock -> IMAGE
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        POLL -> PollViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news_poll, parent, false))
        IMAGE -> object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * resources.displayMetrics.density).toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}
        else -> object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        lastBound = maxOf(lastBound, position + 1)
        val item = items!![position]
        when (holder) {
            is PollViewHolder -> bindPoll(holder, item as PollModel)
            else -> (holder.itemView as? ImageView)?.let { bindImage(it, item) } ?: bindText(holder.itemView as TextView, item)
        }
    }

    private fun bindPoll(holder: PollViewHolder, poll: PollModel) {
        holder.itemView.findViewById<TextView>(R.id.pollTitle).text = poll.title
        val group = holder.itemView.findViewById<PollGroupView>(R.id.pollGroupView)
        val state = poll.state ?: return
        group.setValueList(state.items.map { it.copy() })
        group.setPollListener(PollListener { option -> onVote(poll.id, option.id, option.text) })
        state.items.firstOrNull { it.id == state.votedId }?.let { group.setPollResult(it.text) }
    }

    private fun bindImage(view: ImageView, item: Any) {
        val url = if (item is PhotoLabelModel) item.photo?.url else (item as ImageContentBlock).url
        view.loadImage(url)
        view.setOnClickListener {
            val link = (item as? ImageContentBlock)?.link
            if (link != null) onImageLink(link) else onPhoto(url)
        }
    }

    private fun bindText(view: TextView, item: Any) {
        val context = view.context
        view.setOnClickListener(null)
        view.movementMethod = null
        view.setTypeface(null, Typeface.NORMAL)
        view.text = when (item) {
            is BlogPostHeaderModel -> {
                view.setOnClickListener { showPostMenu(view, item) }
                val status = if (item.status == PublishStatus.PUBLISHED) "" else " · " + context.getString(R.string.blog_post_draft)
                item.publishedAt.toDateTimeString() + status
            }
            is BlogPostTitleModel -> {
                view.setTypeface(null, Typeface.BOLD)
                item.title
            }
            is ContentInfoModel -> {
                view.setOnClickListener { onAuthor(item.author.id) }
                item.author.name
            }
            is BottomReactionsItem -> {
                view.setOnClickListener {
                    if (item.userReaction == UserReaction.LIKE) {
                        onReaction(ReactionAction.UNRATE, item.type, item.id, UserReaction.NONE, item.rating - 1)
                    } else {
                        onReaction(ReactionAction.RATE, item.type, item.id, UserReaction.LIKE, item.rating + 1)
                    }
                }
                context.getString(R.string.news_reactions, item.rating, item.commentsCount)
            }
            is LeadBlocksItem -> item.blocks.filterIsInstance<TextContentBlock>().joinToString("\n") { it.text }
            is TextContentBlock -> {
                if (item.isSubtitle) view.setTypeface(null, Typeface.BOLD)
                item.link?.let { link -> view.setOnClickListener { onLink(link) } }
                item.text
            }
            is TagsItem -> tags(view, item.tags)
            is CommentsHeader -> {
                view.setTypeface(null, Typeface.BOLD)
                context.getString(R.string.comments)
            }
            is CommentModel -> {
                view.setOnClickListener { showCommentMenu(view, item) }
                "${item.authorName}\n${item.text}"
            }
            is ChildCommentModel -> {
                view.setOnClickListener { onChildComment(item) }
                "    ${item.authorName}: ${item.text}"
            }
            is MoreRepliesItem -> {
                (item.comment as? CommentItem)?.let { comment -> view.setOnClickListener { onReplies(comment, false) } }
                context.getString(R.string.comment_replies, item.count)
            }
            is ReplyItem -> {
                (item.comment as? CommentItem)?.let { comment -> view.setOnClickListener { onReplies(comment, true) } }
                context.getString(R.string.comment_reply)
            }
            is DeletedCommentModel -> context.getString(R.string.comment_deleted)
            is CommentsFooter -> {
                view.setOnClickListener { onCommentsOpen(CommentPath.BUTTON) }
                context.getString(R.string.comments_all)
            }
            else -> ""
        }
    }

    private fun tags(view: TextView, tags: List<Tag>): CharSequence {
        view.movementMethod = LinkMovementMethod.getInstance()
        val text = SpannableStringBuilder()
        tags.forEach { tag ->
            if (text.isNotEmpty()) text.append("  ")
            val start = text.length
            text.append("#").append(tag.title)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onTag(tag.id, tag.title, tag.value, null)
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    private fun showPostMenu(view: View, post: BlogPostHeaderModel) {
        val own = isOwn(post.author.id)
        val menu = PopupMenu(view.context, view)
        if (own) menu.menu.add(0, EDIT, 0, R.string.blog_post_edit)
        if (own || isNewsModerator()) menu.menu.add(0, DELETE, 0, R.string.blog_post_delete)
        if (!own) menu.menu.add(0, REPORT, 0, R.string.blog_post_report)
        var chosen = false
        menu.setOnMenuItemClickListener { menuItem ->
            chosen = true
            when (menuItem.itemId) {
                EDIT -> onPostEdit(post.id)
                DELETE -> onPostDelete(post.id)
                else -> onPostComplaint(post.id)
            }
            true
        }
        menu.setOnDismissListener { if (!chosen) onMenuCancel(post.id) }
        onMenuOpen(post.id)
        menu.show()
    }

    private fun showCommentMenu(view: View, comment: CommentModel) {
        val own = isOwn(comment.authorId)
        val menu = PopupMenu(view.context, view)
        menu.menu.add(0, COPY, 0, R.string.comment_copy)
        menu.menu.add(0, REPLY, 0, R.string.comment_reply)
        if (own) menu.menu.add(0, EDIT, 0, R.string.comment_edit)
        if (own || isCommentModerator()) menu.menu.add(0, DELETE, 0, R.string.comment_delete)
        if (!own) menu.menu.add(0, REPORT, 0, R.string.comment_report)
        if (!own) menu.menu.add(0, REPORT_USER, 0, R.string.blog_post_report_user)
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                COPY -> onCopy(comment)
                REPLY -> {
                    replyComment = comment
                    onReplies(comment, true)
                }
                EDIT -> onEdit(comment)
                DELETE -> onDelete(comment)
                REPORT -> onComplaint(ComplaintType.COMMENT, comment.objectId, comment.id)
                else -> onUserComplaint(comment.authorId)
            }
            true
        }
        menu.show()
    }

    private companion object {
        const val TEXT = 0
        const val IMAGE = 1
        const val POLL = 2
        const val COPY = 1
        const val REPLY = 2
        const val EDIT = 3
        const val DELETE = 4
        const val REPORT = 5
        const val REPORT_USER = 6
    }
}
