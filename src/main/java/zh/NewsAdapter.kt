package zh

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
import ce.NewsHeaderItem
import ce.PollViewHolder
import ce.TagsItem
import ce.TopReactionsItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.toDateTimeString
import etalon.sports.ru.news.R
import etalon.tribuna.com.enums.ObjectType
import jd.CommentItem
import jd.CommentsFooter
import jd.CommentsHeader
import jd.DeletedCommentModel
import jd.MoreRepliesItem
import jd.ReplyItem
import md.ComplaintType
import poll.PollListener
import ul.CustomAd
import zd.AuthorAskItem
import zd.ImageContentBlock
import zd.PollModel
import zd.TextContentBlock

/** The rows of a news article: its blocks, reactions, tags, poll and comments with their actions. */
class NewsAdapter(
    private val onLink: (String) -> Unit,
    private val onTag: (String, String, TagValue, Any?) -> Unit,
    private val onFullScreen: (Int, YouTubePlayerView) -> Unit,
    private val onExitFullScreen: () -> Unit,
    private val onChildComment: (ChildCommentModel) -> Unit,
    private val onReplies: (CommentItem, Boolean) -> Unit,
    private val onCommentsOpen: (CommentPath) -> Unit,
    private val onComplaint: (ComplaintType, String, String) -> Unit,
    private val onReaction: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val onVideoState: (PlayerConstants.PlayerState) -> Unit,
    private val onVote: (String, String, String) -> Unit,
    private val onShare: (String, String?, String?) -> Unit,
    private val onPhoto: (String?) -> Unit,
    private val onProfile: (String) -> Unit,
    private val onImageLink: (String) -> Unit,
    private val showImages: () -> Boolean,
    private val onAuthor: (String) -> Unit,
    private val onCopy: (CommentItem) -> Unit,
    private val onDelete: (CommentItem) -> Unit,
    private val onEdit: (CommentItem) -> Unit,
    private val onMenuOpen: (String) -> Unit,
    private val onMenuCancel: (String) -> Unit,
    private val isOwn: (String) -> Boolean,
    private val isModerator: () -> Boolean,
    private val onBrowser: (String) -> Unit,
    private val onAsk: (String) -> Unit,
    private val onLogin: () -> Unit,
    private val onCommentsIcon: () -> Unit,
    private val onCustomAdClick: (CustomAd) -> Unit,
    private val onCustomAdShow: (CustomAd) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any>? = emptyList()
        private set

    /** The count of rows shown so far, from the top. */
    var maxReadPosition = 0
        private set

    /** The comment that the user answers, if any. */
    var replyTarget: CommentModel? = null

    fun setItems(list: List<Any>) {
        items = ArrayList(list)
        maxReadPosition = maxReadPosition.coerceAtMost(list.size)
        notifyDataSetChanged()
    }

    fun findComment(id: String): CommentModel? = items?.filterIsInstance<CommentModel>()?.firstOrNull { it.id == id }

    fun replaceComment(new: Any, old: CommentModel) = replace(old, new)

    fun updateComment(model: CommentModel) {
        findComment(model.id)?.let { replace(it, model) }
    }

    fun updateNewsReaction(userReaction: UserReaction, count: Int) = items.orEmpty().forEach {
        when (it) {
            is TopReactionsItem -> replace(it, it.copy(userReaction = userReaction, rating = count))
            is BottomReactionsItem -> replace(it, it.copy(userReaction = userReaction, rating = count))
        }
    }

    fun revertNewsReaction(userReaction: UserReaction) = notifyDataSetChanged()

    fun updateCommentReaction(userReaction: UserReaction, id: String, count: Int) {
        findComment(id)?.let { replace(it, it.copy(userReaction = userReaction, rating = count)) }
    }

    fun revertCommentReaction(userReaction: UserReaction, id: String) = notifyDataSetChanged()

    private fun replace(old: Any, new: Any) {
        val list = items.orEmpty().toMutableList()
        val index = list.indexOf(old)
        if (index == -1) return
        list[index] = new
        items = list
        notifyItemChanged(index)
    }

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
        maxReadPosition = maxOf(maxReadPosition, position + 1)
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
        view.visibility = if (showImages()) View.VISIBLE else View.GONE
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
            is NewsHeaderItem -> {
                view.setTypeface(null, Typeface.BOLD)
                "${item.title}\n${item.date.toDateTimeString()}"
            }
            is TopReactionsItem -> reactions(view, item.id, item.type, item.rating, item.userReaction, item.commentsCount)
            is BottomReactionsItem -> reactions(view, item.id, item.type, item.rating, item.userReaction, item.commentsCount)
            is LeadBlocksItem -> item.blocks.filterIsInstance<TextContentBlock>().joinToString("\n") { it.text }
            is TextContentBlock -> {
                if (item.isSubtitle) view.setTypeface(null, Typeface.BOLD)
                item.link?.let { link -> view.setOnClickListener { onLink(link) } }
                item.text
            }
            is TagsItem -> tags(view, item.tags)
            is AuthorAskItem -> context.getString(R.string.author_ask, item.author)
            is CommentsHeader -> {
                view.setTypeface(null, Typeface.BOLD)
                context.getString(R.string.comments)
            }
            is CommentModel -> {
                view.setOnClickListener { showMenu(view, item) }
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

    private fun reactions(
        view: TextView, id: String, type: ObjectType, rating: Int, userReaction: UserReaction, commentsCount: Int
    ): String {
        view.setOnClickListener {
            if (userReaction == UserReaction.LIKE) onReaction(ReactionAction.UNRATE, type, id, UserReaction.NONE, rating - 1)
            else onReaction(ReactionAction.RATE, type, id, UserReaction.LIKE, rating + 1)
        }
        return view.context.getString(R.string.news_reactions, rating, commentsCount)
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

    private fun showMenu(view: View, comment: CommentModel) {
        val own = isOwn(comment.authorId)
        val menu = PopupMenu(view.context, view)
        menu.menu.add(0, COPY, 0, R.string.comment_copy)
        menu.menu.add(0, REPLY, 0, R.string.comment_reply)
        if (own) menu.menu.add(0, EDIT, 0, R.string.comment_edit)
        if (own || isModerator()) menu.menu.add(0, DELETE, 0, R.string.comment_delete)
        if (!own) menu.menu.add(0, REPORT, 0, R.string.comment_report)
        var chosen = false
        menu.setOnMenuItemClickListener { menuItem ->
            chosen = true
            when (menuItem.itemId) {
                COPY -> onCopy(comment)
                REPLY -> {
                    replyTarget = comment
                    onReplies(comment, true)
                }
                EDIT -> onEdit(comment)
                DELETE -> onDelete(comment)
                else -> onComplaint(ComplaintType.COMMENT, comment.objectId, comment.id)
            }
            true
        }
        menu.setOnDismissListener { if (!chosen) onMenuCancel(comment.id) }
        onMenuOpen(comment.id)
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
    }
}
