/*
 * Binds one NewsModel into a feed row and turns taps into calls on the owning ReactionAdapter's
 * callbacks. Listeners are attached once in init and read the news field that bind sets, so a
 * recycled holder always acts on its current item. The poll block is shown only when the news
 * contents hold a PollItem.
 */
package feedholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import comment.CommentPath
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.model.NewsModel
import etalon.sports.ru.content.model.PollItem
import etalon.sports.ru.content.ui.poll.PollGroupView
import etalon.sports.ru.tags.R
import feedadapter.ReactionAdapter
import model.PollItem as PollOptionItem
import reaction.ReactionType
import reactionaction.ActionType

/** A news item: its title and text, its poll, likes, comments and share. */
class ReactionViewHolder(view: View, private val adapter: ReactionAdapter) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tagNewsTitle)
    private val text: TextView = view.findViewById(R.id.tagNewsText)
    private val question: TextView = view.findViewById(R.id.tagNewsPollQuestion)
    private val poll: PollGroupView = view.findViewById(R.id.tagNewsPoll)
    private val like: TextView = view.findViewById(R.id.tagNewsLike)
    private val comments: TextView = view.findViewById(R.id.tagNewsComments)
    private val site: TextView = view.findViewById(R.id.tagNewsSite)
    /**
     * Null before the first bind, so taps on a fresh holder do nothing.
     */
    private var news: NewsModel? = null

    init {
        title.setOnClickListener { news?.let(adapter.onNewsClick) }
        like.setOnClickListener {
            val news = news ?: return@setOnClickListener
            // Tapping toggles the like: a liked item is sent NONE, and anything else is sent LIKE.
            val reaction = if (news.reaction == ReactionType.LIKE) ReactionType.NONE else ReactionType.LIKE
            // The position lets the adapter's updateReaction redraw this row; a detached holder
            // gives -1, which updateReaction ignores.
            adapter.onReactionClick(ActionType.RATE, ObjectType.NEWS, news.id, reaction, bindingAdapterPosition)
        }
        comments.setOnClickListener { news?.let { adapter.onCommentClick(ObjectType.NEWS, it.id, CommentPath.ICON) } }
        view.findViewById<View>(R.id.tagNewsShare).setOnClickListener {
            // Shares the id, an in-app path such as news/42 for id 42, and the external URL, or
            // the web link when there is none.
            news?.let { adapter.onShareClick(it.id, "news/${it.id}", it.externalUrl ?: it.webLink) }
        }
        site.setOnClickListener { news?.webLink?.let(adapter.onOptionClick) }
    }

    fun bind(news: NewsModel) {
        this.news = news
        val context = itemView.context
        title.text = news.title
        text.text = news.text
        like.text = context.getString(R.string.tag_likes, news.likes)
        like.isSelected = news.reaction == ReactionType.LIKE
        comments.text = context.getString(R.string.tag_comments, news.comments)
        // The site link is hidden when there is no web link; its listener does nothing in that
        // case.
        site.isVisible = news.webLink != null
        bindPoll(news)
    }

    fun resetPoll() = poll.resetPolls()

    private fun bindPoll(news: NewsModel) {
        val model = news.contents.filterIsInstance<PollItem>().firstOrNull()?.poll
        question.isVisible = model != null
        poll.isVisible = model != null
        model ?: return
        question.text = model.question
        poll.setValueList(model.options.map { PollOptionItem(it.id, it.name, it.votes) })
        // The listener is replaced on each bind, so a vote is reported with the current news id
        // and poll id.
        poll.setPollListener { adapter.onPollVote(news.id, model.id, it.id, it.text) }
        // The group tells its views apart by their text.
        model.options.firstOrNull { it.id == model.voted }?.let { poll.setPollResult(it.name) }
    }
}
