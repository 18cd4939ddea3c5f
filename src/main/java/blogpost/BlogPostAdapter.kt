/*
 * Adapter for the blog post screen on top of ContentRowsAdapter: most callbacks go straight to the
 * base, and the ones kept here drive this class's own rows and menus. It supplies the text of the
 * header, title, author and comment rows and attaches click handlers to them; every other row goes
 * to the base's rowText. The post menu's items depend on isOwn and the moderator checks, and the
 * menu reports its opening and any dismissal without a choice. Choosing Reply in a comment menu
 * stores the comment for getReplyComment. Reaction updates replace rows with copies, while reverts
 * only redraw.
 */
package blogpost

import aj.ReactionAction
import an.UserReaction
import android.graphics.Typeface
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import bm.TagValue
import cd.CommentPath
import ce.BottomReactionsItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import contentitems.ContentInfoModel
import etalon.sports.ru.blogs.R
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.ui.ContentRowsAdapter
import etalon.sports.ru.extension.toDateTimeString
import etalon.tribuna.com.enums.ObjectType
import jd.CommentItem
import md.ComplaintType
import models.PublishStatus
import ul.CustomAd

/** The rows of a blog post: its header with the post's menu, blocks, reactions, tags, poll and comments. */
class BlogPostAdapter(
    onLink: (String) -> Unit,
    onTag: (String, String, TagValue, Any?) -> Unit,
    onFullScreen: (Int, YouTubePlayerView) -> Unit,
    onExitFullScreen: () -> Unit,
    onChildComment: (ChildCommentModel) -> Unit,
    private val onReplies: (CommentItem, Boolean) -> Unit,
    onCommentsOpen: (CommentPath) -> Unit,
    private val onComplaint: (ComplaintType, String, String) -> Unit,
    onReaction: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    onVideoState: (PlayerConstants.PlayerState) -> Unit,
    onVote: (String, String, String) -> Unit,
    onShare: (String, String?, String?) -> Unit,
    onPhoto: (String?) -> Unit,
    onProfile: (String) -> Unit,
    onImageLink: (String) -> Unit,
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
) : ContentRowsAdapter(
    onLink, onTag, onChildComment, onReplies, onCommentsOpen, onVote, onPhoto, onImageLink, onFullScreen, onExitFullScreen,
    onVideoState, onReaction, onShare, onCommentsIcon, onProfile
) {

    // Set only when Reply is chosen in a comment menu and never cleared here, so it holds the last
    // comment replied to, or null.
    private var replyComment: CommentModel? = null

    fun submitItems(list: List<Any>) = show(list)

    /** The count of rows shown so far, from the top. */
    fun lastVisiblePosition() = shownRows

    // Read by callers after onReplies to learn which comment the reply answers.
    fun getReplyComment() = replyComment

    // Swaps the argument order to match the base's replace(old, new).
    fun replaceItem(new: Any, old: Any) = replace(old, new)

    // When findComment finds nothing for the id, nothing is replaced.
    fun updateComment(model: CommentModel) {
        findComment(model.id)?.let { replaceItem(model, it) }
    }

    // Replaces every BottomReactionsItem row with a copy holding the new reaction and rating;
    // TopReactionsItem rows stay as they are, and null items change nothing.
    fun updatePostReaction(userReaction: UserReaction, count: Int) = items.orEmpty().filterIsInstance<BottomReactionsItem>()
        .forEach { replaceItem(it.copy(userReaction = userReaction, rating = count), it) }

    // Redraws every row from the current items without changing them.
    fun revertPostReaction(userReaction: UserReaction) = notifyDataSetChanged()

    // Replaces the matching comment row with a copy holding the new reaction and count; with no
    // match nothing changes.
    fun updateCommentReaction(userReaction: UserReaction, id: String, count: Int) {
        findComment(id)?.let { replaceItem(it.copy(userReaction = userReaction, rating = count), it) }
    }

    fun revertCommentReaction(userReaction: UserReaction, id: String) = notifyDataSetChanged()

    // Returns the text of this adapter's own row types and sets their click handlers as it goes;
    // comment rows get a handler that opens their menu, and any other type falls to rowText.
    override fun text(view: TextView, item: Any): CharSequence {
        val context = view.context
        return when (item) {
            is BlogPostHeaderModel -> {
                // The listener is set again on each bind, so a recycled view always opens the menu
                // of the header it now shows.
                view.setOnClickListener { showPostMenu(view, item) }
                // A published post shows only its date; any other status appends " · " and the
                // draft label, e.g. "<date> · <draft label>".
                val status = if (item.status == PublishStatus.PUBLISHED) "" else " · " + context.getString(R.string.blog_post_draft)
                item.publishedAt.toDateTimeString() + status
            }
            is BlogPostTitleModel -> {
                view.setTypeface(null, Typeface.BOLD)
                item.title
            }
            is ContentInfoModel -> {
                // Tapping the author's name passes the author's id on.
                view.setOnClickListener { onAuthor(item.author.id) }
                item.author.name
            }
            is CommentModel -> comment(view, item) { showCommentMenu(view, item) }
            else -> rowText(view, item)
        }
    }

    // Builds a new menu per tap: Edit for the user's own post, Delete for an own post or for a
    // news moderator, Report for anyone else's post; e.g. a moderator on another author's post
    // sees Delete and Report.
    private fun showPostMenu(view: View, post: BlogPostHeaderModel) {
        val own = isOwn(post.author.id)
        val menu = PopupMenu(view.context, view)
        if (own) menu.menu.add(0, EDIT, 0, R.string.blog_post_edit)
        if (own || isNewsModerator()) menu.menu.add(0, DELETE, 0, R.string.blog_post_delete)
        if (!own) menu.menu.add(0, REPORT, 0, R.string.blog_post_report)
        // Tracks whether an item was picked, because the menu is dismissed after a pick as well,
        // and that dismissal must not count as a cancel.
        var chosen = false
        menu.setOnMenuItemClickListener { menuItem ->
            chosen = true
            // Any id other than EDIT or DELETE is taken as Report.
            when (menuItem.itemId) {
                EDIT -> onPostEdit(post.id)
                DELETE -> onPostDelete(post.id)
                else -> onPostComplaint(post.id)
            }
            true
        }
        menu.setOnDismissListener { if (!chosen) onMenuCancel(post.id) }
        // The opening is reported before the menu shows; onMenuCancel follows only when it closes
        // with nothing picked.
        onMenuOpen(post.id)
        menu.show()
    }

    // Copy and Reply are always offered; Edit only on the user's own comment; Delete on an own
    // comment or for a comment moderator; Report and the user report only on someone else's
    // comment.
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
                    // Stored before onReplies so a handler that calls getReplyComment already sees
                    // this comment.
                    replyComment = comment
                    onReplies(comment, true)
                }
                EDIT -> onEdit(comment)
                DELETE -> onDelete(comment)
                // The complaint names the comment's object id and its own id.
                REPORT -> onComplaint(ComplaintType.COMMENT, comment.objectId, comment.id)
                else -> onUserComplaint(comment.authorId)
            }
            true
        }
        menu.show()
    }

    // Item ids shared by both menus; the click handlers compare against them, so each must stay
    // distinct.
    private companion object {
        const val COPY = 1
        const val REPLY = 2
        const val EDIT = 3
        const val DELETE = 4
        const val REPORT = 5
        const val REPORT_USER = 6
    }
}
