/*
 * Builds the text of an article's rows on top of ContentRowsAdapter; most callbacks pass straight
 * down and the rest serve the author question and the comment menu. A reaction to the article or a
 * comment replaces the affected items with copies that carry the new reaction and count. A revert
 * rebinds every row from the items held. The comment menu offers actions by ownership and
 * moderator rights, reports when it opens, the choice made and a cancel through callbacks, and on
 * reply stores the comment in replyTarget.
 */
package zh

import aj.ReactionAction
import an.UserReaction
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import bm.TagValue
import cd.CommentPath
import ce.BottomReactionsItem
import ce.NewsHeaderItem
import ce.TopReactionsItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.ui.ContentRowsAdapter
import etalon.sports.ru.extension.toDateTimeString
import etalon.sports.ru.news.R
import etalon.tribuna.com.enums.ObjectType
import jd.CommentItem
import md.ComplaintType
import ul.CustomAd
import zd.AuthorAskItem

/** The rows of a news article: its blocks, reactions, tags, poll and comments with their actions. */
class NewsAdapter(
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
    onCommentsIcon: () -> Unit,
    private val onCustomAdClick: (CustomAd) -> Unit,
    private val onCustomAdShow: (CustomAd) -> Unit
) : ContentRowsAdapter(
    onLink, onTag, onChildComment, onReplies, onCommentsOpen, onVote, onPhoto, onImageLink, onFullScreen, onExitFullScreen,
    onVideoState, onReaction, onShare, onCommentsIcon, onProfile
) {

    /** The count of rows shown so far, from the top. */
    val maxReadPosition get() = shownRows

    /** The comment that the user answers, if any. */
    var replyTarget: CommentModel? = null

    fun setItems(list: List<Any>) = show(list)

    // Note the order: the comment passed as old is the one that new replaces.
    fun replaceComment(new: Any, old: CommentModel) = replace(old, new)

    fun updateComment(model: CommentModel) {
        // Nothing changes when no comment has this id.
        findComment(model.id)?.let { replace(it, model) }
    }

    // The top and bottom reaction rows both get the same reaction and count; null items change
    // nothing.
    fun updateNewsReaction(userReaction: UserReaction, count: Int) = items.orEmpty().forEach {
        when (it) {
            is TopReactionsItem -> replace(it, it.copy(userReaction = userReaction, rating = count))
            is BottomReactionsItem -> replace(it, it.copy(userReaction = userReaction, rating = count))
        }
    }

    // Rebinds every row from the items held, so whatever they contain is drawn again.
    fun revertNewsReaction(userReaction: UserReaction) = notifyDataSetChanged()

    fun updateCommentReaction(userReaction: UserReaction, id: String, count: Int) {
        findComment(id)?.let { replace(it, it.copy(userReaction = userReaction, rating = count)) }
    }

    fun revertCommentReaction(userReaction: UserReaction, id: String) = notifyDataSetChanged()

    // Asked on every call, so a changed setting applies at the next bind.
    override fun showsImages() = showImages()

    override fun text(view: TextView, item: Any): CharSequence {
        val context = view.context
        return when (item) {
            is NewsHeaderItem -> {
                // The header is bold: the title on the first line and the formatted date on the
                // second.
                view.setTypeface(null, Typeface.BOLD)
                "${item.title}\n${item.date.toDateTimeString()}"
            }
            is TopReactionsItem ->
                reactions(view, item.id, item.type, item.rating, item.title, item.url, item.userReaction, item.commentsCount)
            is AuthorAskItem -> ask(view, item)
            is CommentModel -> comment(view, item) { showMenu(view, item) }
            else -> rowText(view, item)
        }
    }

    /** The question to the author: the author's name opens the author's page, the rest asks the question or signs in. */
    private fun ask(view: TextView, item: AuthorAskItem): CharSequence {
        // Needed so that the clickable pieces of the text respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        val text = view.context.getString(R.string.author_ask, item.author)
        // Splits the text around the first occurrence of the name. For example, with the text Ask
        // Ann and the author Ann, name is 4, which gives Ask before the name, then Ann, then an
        // empty rest.
        val name = text.indexOf(item.author)
        // A reader who is not signed in is sent to log in; otherwise a dialog titled with the same
        // text asks for the question.
        val ask = { if (item.user == null) onLogin() else askDialog(view, text) }
        // The name opens the author's page only when the article has an authorId.
        return SpannableStringBuilder().tap(text.take(name), action = ask).tap(item.author) { item.news.authorId?.let(onAuthor) }
            .tap(text.drop(name + item.author.length), action = ask)
    }

    private fun askDialog(view: View, title: String) {
        val input = EditText(view.context)
        // The dialog has only a positive button; sending passes the typed text, which may be
        // empty, to onAsk.
        AlertDialog.Builder(view.context).setTitle(title).setView(input)
            .setPositiveButton(R.string.comment_send) { _, _ -> onAsk(input.text.toString()) }
            .show()
    }

    private fun showMenu(view: View, comment: CommentModel) {
        // For example, the user's own comment offers copy, reply, edit and delete; someone else's
        // offers copy, reply and report, plus delete for a moderator.
        val own = isOwn(comment.authorId)
        val menu = PopupMenu(view.context, view)
        menu.menu.add(0, COPY, 0, R.string.comment_copy)
        menu.menu.add(0, REPLY, 0, R.string.comment_reply)
        if (own) menu.menu.add(0, EDIT, 0, R.string.comment_edit)
        if (own || isModerator()) menu.menu.add(0, DELETE, 0, R.string.comment_delete)
        if (!own) menu.menu.add(0, REPORT, 0, R.string.comment_report)
        // The dismiss listener also runs after a choice; this flag limits onMenuCancel to menus
        // closed without one.
        var chosen = false
        menu.setOnMenuItemClickListener { menuItem ->
            chosen = true
            // Any id other than the four handled here can only be REPORT, and it files a comment
            // complaint.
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
            // Returning true marks the click as handled.
            true
        }
        menu.setOnDismissListener { if (!chosen) onMenuCancel(comment.id) }
        // Reported before the menu appears; onMenuCancel later reports a close without a choice.
        onMenuOpen(comment.id)
        menu.show()
    }

    // Distinct menu item ids let the click listener tell the items apart; all items share group 0
    // and order 0, so they appear in the order they were added.
    private companion object {
        const val COPY = 1
        const val REPLY = 2
        const val EDIT = 3
        const val DELETE = 4
        const val REPORT = 5
    }
}
