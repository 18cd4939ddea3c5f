/*
 * Abstract RecyclerView adapter for a content screen's single list of mixed items. getItemViewType
 * picks one of four view types by item class, and onCreateViewHolder builds those views in code.
 * onBindViewHolder fills polls, images and videos here, and sends every other item through the
 * subclass's text(), which can delegate to rowText, reactions and comment. Those helpers attach
 * taps as ClickableSpans or click listeners that call the constructor's lambdas. Subclasses set
 * the list through show and replace, while shownRows records how far down the list has been bound.
 */
package etalon.sports.ru.content.ui

import aj.ReactionAction
import an.UserReaction
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bm.Tag
import bm.TagValue
import bm.YoutubeBlock
import cd.CommentPath
import ce.BottomReactionsItem
import ce.LeadBlocksItem
import ce.PollViewHolder
import ce.TagsItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.R
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.extension.loadImage
import etalon.tribuna.com.enums.ObjectType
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
 * The rows that an article and a blog post show alike: text, image, video and poll rows, the blocks,
 * tags, reactions and comment rows, and the count of rows shown so far; each screen gives the text of
 * its own rows.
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
    private val onFullScreen: (Int, YouTubePlayerView) -> Unit,
    private val onExitFullScreen: () -> Unit,
    private val onVideoState: (PlayerConstants.PlayerState) -> Unit,
    private val onReaction: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val onShare: (String, String?, String?) -> Unit,
    private val onCommentsIcon: () -> Unit,
    private val onProfile: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is only ever assigned a list by show or replace, which is why the !! reads
     * below hold; the nullable type only adds null-safe calls.
     */
    var items: List<Any>? = emptyList()
        private set

    /** The count of rows shown so far, from the top. */
    protected var shownRows = 0
        private set

    protected fun show(list: List<Any>) {
        // Copied, so later changes to the caller's list do not reach the rows.
        items = ArrayList(list)
        // A shorter list pulls the count down to its size, while a longer one keeps it: with 30
        // rows shown, a new list of 12 gives 12 and a list of 50 keeps 30.
        shownRows = shownRows.coerceAtMost(list.size)
        notifyDataSetChanged()
    }

    /**
     * Looks only at items that are CommentModel instances and returns the first with the id, or
     * null when none matches.
     */
    fun findComment(id: String): CommentModel? = items?.filterIsInstance<CommentModel>()?.firstOrNull { it.id == id }

    protected fun replace(old: Any, new: Any) {
        val list = items.orEmpty().toMutableList()
        // Found by equality, first occurrence only; when old is not in the list, nothing changes
        // and nothing is notified.
        val index = list.indexOf(old)
        if (index == -1) return
        list[index] = new
        // A new list is assigned rather than the current one edited, and only the changed position
        // is rebound.
        items = list
        notifyItemChanged(index)
    }

    /** Whether image rows show their image. */
    protected open fun showsImages() = true

    /** The text of a text row, with its clicks set on [view]; [rowText] for the rows both screens have. */
    protected abstract fun text(view: TextView, item: Any): CharSequence

    override fun getItemCount() = items?.size ?: 0

    /**
     * Any item outside these classes becomes a text row that bindText fills, including lead
     * blocks, tags, reactions and comment rows.
     */
    override fun getItemViewType(position: Int) = when (items!![position]) {
        is PollModel -> POLL
        is PhotoLabelModel, is ImageContentBlock -> IMAGE
        is YoutubeBlock -> VIDEO
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches it.
        POLL -> PollViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_news_poll, parent, false))
        IMAGE -> object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            // A fixed height of 200 dp converted to pixels: at a density of 2.0 the row is 400 px
            // tall.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * resources.displayMetrics.density).toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}
        // Every video holder builds and initializes its own player view.
        VIDEO -> video(YouTubePlayerView(parent.context))
        else -> object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16 dp at the sides and 8 dp above and below; at a density of 3.0 that is 48 px and
            // 24 px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps the highest bound position plus one, so scrolling back up never lowers it: binding
        // position 9 makes it at least 10.
        shownRows = maxOf(shownRows, position + 1)
        val item = items!![position]
        // Holders are told apart by class: poll and video holders by type, image rows by their
        // ImageView root, and everything else as a TextView row.
        when (holder) {
            is PollViewHolder -> bindPoll(holder, item as PollModel)
            is VideoHolder -> holder.player.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                // Cues rather than loads, so the video waits at 0 seconds until played. The
                // callback may run later, once the player is ready, and a missing id becomes an
                // empty string.
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.cueVideo((item as YoutubeBlock).id.orEmpty(), 0f)
            })
            else -> (holder.itemView as? ImageView)?.let { bindImage(it, item) } ?: bindText(holder.itemView as TextView, item)
        }
    }

    /**
     * The player of a video block: its full-screen button fills the list with it (the screen scrolls
     * to its row and hides the rest), and its state changes go to the screen.
     */
    private fun video(player: YouTubePlayerView): VideoHolder {
        // The release is hooked to ON_DESTROY only when the view's context is itself a
        // LifecycleOwner; otherwise no observer is added.
        val holder = VideoHolder(player)
        // The player is released with the screen that shows it.
        (player.context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) player.release()
        })
        // The library throws if initialize is called while automatic initialization is on, so it
        // is turned off before the explicit call with these options.
        player.enableAutomaticInitialization = false
        // controls(1) shows the player controls and fullscreen(1) shows its full-screen button,
        // which triggers the listener below; every state change goes to onVideoState.
        player.initialize(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) = onVideoState(state)
        }, IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
        player.addFullscreenListener(object : FullscreenListener {
            // The library's full-screen view, kept so that onExitFullscreen can remove the same
            // view it added.
            private var shown: View? = null

            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                shown = fullscreenView
                // The player view grows to fill its parent and hosts the full-screen view inside
                // itself, rather than moving it elsewhere in the window.
                player.matchParent()
                player.addView(fullscreenView)
                // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is not bound
                // at that moment.
                onFullScreen(holder.bindingAdapterPosition, player)
            }

            override fun onExitFullscreen() {
                // Undone in reverse order: the full-screen view leaves first, then the player
                // returns to wrapping its content, then the screen is told.
                player.removeView(shown)
                player.wrapContent()
                onExitFullScreen()
            }
        })
        return holder
    }

    private class VideoHolder(val player: YouTubePlayerView) : RecyclerView.ViewHolder(player)

    private fun bindPoll(holder: PollViewHolder, poll: PollModel) {
        holder.itemView.findViewById<TextView>(R.id.pollTitle).text = poll.title
        val group = holder.itemView.findViewById<PollGroupView>(R.id.pollGroupView)
        /**
         * Without a state, only the title is set and the method returns.
         */
        val state = poll.state ?: return
        /**
         * The group gets copies of the items, so whatever it changes in them does not reach the
         * model's state.
         */
        group.setValueList(state.items.map { it.copy() })
        /**
         * A tap sends the poll id with the chosen option's id and text.
         */
        group.setPollListener(PollListener { option -> onVote(poll.id, option.id, option.text) })
        /**
         * The result is shown only when votedId matches one of the items; a null or unknown id
         * leaves the group without a result.
         */
        state.items.firstOrNull { it.id == state.votedId }?.let { group.setPollResult(it.text) }
    }

    private fun bindImage(view: ImageView, item: Any) {
        // Only PhotoLabelModel and ImageContentBlock reach this method, since getItemViewType
        // routes just those two to IMAGE; a label without a photo gives a null url.
        val url = if (item is PhotoLabelModel) item.photo?.url else (item as ImageContentBlock).url
        // When the subclass turns images off, the row is GONE but still bound, so positions and
        // the item count stay the same.
        view.visibility = if (showsImages()) View.VISIBLE else View.GONE
        view.loadImage(url)
        view.setOnClickListener {
            val link = (item as? ImageContentBlock)?.link
            // A block's own link takes precedence over the photo viewer; labels have no link, so
            // they always open the photo with its url.
            if (link != null) onImageLink(link) else onPhoto(url)
        }
    }

    private fun bindText(view: TextView, item: Any) {
        // Text holders are reused across items, so the click, the tap handling and the bold face
        // left by the previous item are cleared first.
        view.setOnClickListener(null)
        view.movementMethod = null
        view.setTypeface(null, Typeface.NORMAL)
        // Set last, after the reset, so that text() and the helpers it calls can set the click,
        // movement method and bold face for this item.
        view.text = text(view, item)
    }

    /** The text of the rows that both screens have: blocks, tags and comments; empty for others. */
    protected fun rowText(view: TextView, item: Any): CharSequence {
        val context = view.context
        // Lead blocks keep only their text blocks, one per line; any item not listed here gets an
        // empty text.
        return when (item) {
            is LeadBlocksItem -> item.blocks.filterIsInstance<TextContentBlock>().joinToString("\n") { it.text }
            is TextContentBlock -> {
                // Subtitles are bold, and a link, when present, makes the whole row clickable.
                if (item.isSubtitle) view.setTypeface(null, Typeface.BOLD)
                item.link?.let { link -> view.setOnClickListener { onLink(link) } }
                item.text
            }
            is TagsItem -> tags(view, item.tags)
            is BottomReactionsItem ->
                reactions(view, item.id, item.type, item.rating, item.title, item.url, item.userReaction, item.commentsCount)
            is CommentsHeader -> {
                view.setTypeface(null, Typeface.BOLD)
                context.getString(R.string.comments)
            }
            is ChildCommentModel -> {
                // Child comments open through their own callback; the text is indented by four
                // spaces under its parent.
                view.setOnClickListener { onChildComment(item) }
                "    ${item.authorName}: ${item.text}"
            }
            is MoreRepliesItem -> {
                (item.comment as? CommentItem)?.let { comment -> view.setOnClickListener { onReplies(comment, false) } }
                // The comment's replies open with false for more replies and with true for a
                // reply; the click is set only when the row's comment is a CommentItem.
                context.getString(R.string.comment_replies, item.count)
            }
            is ReplyItem -> {
                (item.comment as? CommentItem)?.let { comment -> view.setOnClickListener { onReplies(comment, true) } }
                context.getString(R.string.comment_reply)
            }
            is DeletedCommentModel -> context.getString(R.string.comment_deleted)
            is CommentsFooter -> {
                // The footer opens all comments with CommentPath.BUTTON as the path.
                view.setOnClickListener { onCommentsOpen(CommentPath.BUTTON) }
                context.getString(R.string.comments_all)
            }
            else -> ""
        }
    }

    /** The likes (tapped: liked or unliked), the comments (tapped: all comments) and the share of the content. */
    protected fun reactions(
        view: TextView, id: String, type: ObjectType, rating: Int, title: String, url: String, userReaction: UserReaction,
        commentsCount: Int
    ): CharSequence {
        // ClickableSpan receives taps only through LinkMovementMethod, so each span-building
        // helper sets it on the view.
        view.movementMethod = LinkMovementMethod.getInstance()
        val context = view.context
        return SpannableStringBuilder()
            .tap(context.getString(R.string.news_likes, rating)) {
                // Toggles the like. A liked item sends UNRATE with NONE and the rating minus one;
                // any other reaction sends RATE with LIKE and the rating plus one. With a rating
                // of 5 and LIKE, the call carries 4.
                if (userReaction == UserReaction.LIKE) onReaction(ReactionAction.UNRATE, type, id, UserReaction.NONE, rating - 1)
                else onReaction(ReactionAction.RATE, type, id, UserReaction.LIKE, rating + 1)
            }
            .append(" · ").tap(context.getString(R.string.news_comments, commentsCount), action = onCommentsIcon)
            .append(" · ").tap(context.getString(R.string.share)) { onShare(id, title, url) }
    }

    /** A comment: its author's name opens the author's profile, its text [onText] (the comment's menu). */
    protected fun comment(view: TextView, item: CommentModel, onText: () -> Unit): CharSequence {
        view.movementMethod = LinkMovementMethod.getInstance()
        // The author's name opens the profile by authorId. The text below it is a plain span, so
        // it stays unstyled yet still calls onText.
        return SpannableStringBuilder().tap(item.authorName) { onProfile(item.authorId) }
            .append("\n").tap(item.text, plain = true, action = onText)
    }

    /** Appends [text] that calls [action] when tapped; a [plain] one keeps the look of the text around it. */
    protected fun SpannableStringBuilder.tap(text: CharSequence, plain: Boolean = false, action: () -> Unit): SpannableStringBuilder =
        append(text, object : ClickableSpan() {
            // The span is set with SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after it, such as
            // the separators in reactions, is not clickable.
            override fun onClick(widget: View) = action()

            // ClickableSpan's default drawing underlines and colors the text as a link; a plain
            // span skips this and keeps the surrounding style.
            override fun updateDrawState(paint: TextPaint) {
                if (!plain) super.updateDrawState(paint)
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    private fun tags(view: TextView, tags: List<Tag>): CharSequence {
        view.movementMethod = LinkMovementMethod.getInstance()
        val text = SpannableStringBuilder()
        tags.forEach { tag ->
            if (text.isNotEmpty()) text.append("  ")
            // Two spaces go only between tags, so an empty list gives empty text. Each tag calls
            // onTag with its id, title and value, and null.
            text.tap("#" + tag.title) { onTag(tag.id, tag.title, tag.value, null) }
        }
        return text
    }

    /**
     * View type numbers that getItemViewType returns and onCreateViewHolder matches.
     */
    private companion object {
        const val TEXT = 0
        const val IMAGE = 1
        const val POLL = 2
        const val VIDEO = 3
    }
}
