package etalon.sports.ru.content.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bm.Tag
import bm.TagValue
import cd.CommentPath
import ce.LeadBlocksItem
import ce.PollViewHolder
import ce.TagsItem
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.R
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.loadImage
import jd.CommentItem
import jd.CommentsFooter
import jd.CommentsHeader
import jd.DeletedCommentModel
import jd.MoreRepliesItem
import jd.ReplyItem
import poll.PollListener
import zd.ImageContentBlock
import zd.PollModel
import zd.TextContentBlock

/**
 * The rows that an article and a blog post show alike: text, image and poll rows, the blocks, tags
 * and comment rows, and the count of rows shown so far; each screen gives the text of its own rows.
 */
abstract class ContentRowsAdapter(
    private val onLink: (String) -> Unit,
    private val onTag: (String, String, TagValue, Any?) -> Unit,
    private val onChildComment: (ChildCommentModel) -> Unit,
    private val onReplies: (CommentItem, Boolean) -> Unit,
    private val onCommentsOpen: (CommentPath) -> Unit,
    private val onVote: (String, String, String) -> Unit,
    private val onPhoto: (String?) -> Unit,
    private val onImageLink: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any>? = emptyList()
        private set

    /** The count of rows shown so far, from the top. */
    protected var shownRows = 0
        private set

    protected fun show(list: List<Any>) {
        items = ArrayList(list)
        shownRows = shownRows.coerceAtMost(list.size)
        notifyDataSetChanged()
    }

    fun findComment(id: String): CommentModel? = items?.filterIsInstance<CommentModel>()?.firstOrNull { it.id == id }

    protected fun replace(old: Any, new: Any) {
        val list = items.orEmpty().toMutableList()
        val index = list.indexOf(old)
        if (index == -1) return
        list[index] = new
        items = list
        notifyItemChanged(index)
    }

    /** Whether image rows show their image. */
    protected open fun showsImages() = true

    /** The text of a text row, with its clicks set on [view]; [rowText] for the rows both screens have. */
    protected abstract fun text(view: TextView, item: Any): CharSequence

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
        shownRows = maxOf(shownRows, position + 1)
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
        view.visibility = if (showsImages()) View.VISIBLE else View.GONE
        view.loadImage(url)
        view.setOnClickListener {
            val link = (item as? ImageContentBlock)?.link
            if (link != null) onImageLink(link) else onPhoto(url)
        }
    }

    private fun bindText(view: TextView, item: Any) {
        view.setOnClickListener(null)
        view.movementMethod = null
        view.setTypeface(null, Typeface.NORMAL)
        view.text = text(view, item)
    }

    /** The text of the rows that both screens have: blocks, tags and comments; empty for others. */
    protected fun rowText(view: TextView, item: Any): CharSequence {
        val context = view.context
        return when (item) {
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

    private companion object {
        const val TEXT = 0
        const val IMAGE = 1
        const val POLL = 2
    }
}
