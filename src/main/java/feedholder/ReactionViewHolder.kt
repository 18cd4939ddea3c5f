package feedholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import comment.CommentPath
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.model.NewsModel
import etalon.sports.ru.content.model.PollItem
import etalon.sports.ru.tags.R
import feedadapter.ReactionAdapter
import reaction.ReactionType
import reactionaction.ActionType

/** A news item: its title and text, its poll (options to vote, or the votes once voted), likes, comments, share. */
class ReactionViewHolder(view: View, private val adapter: ReactionAdapter) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tagNewsTitle)
    private val text: TextView = view.findViewById(R.id.tagNewsText)
    private val poll: LinearLayout = view.findViewById(R.id.tagNewsPoll)
    private val like: TextView = view.findViewById(R.id.tagNewsLike)
    private val comments: TextView = view.findViewById(R.id.tagNewsComments)
    private val site: TextView = view.findViewById(R.id.tagNewsSite)
    private var news: NewsModel? = null

    init {
        title.setOnClickListener { news?.let(adapter.onNewsClick) }
        like.setOnClickListener {
            val news = news ?: return@setOnClickListener
            val reaction = if (news.reaction == ReactionType.LIKE) ReactionType.NONE else ReactionType.LIKE
            adapter.onReactionClick(ActionType.RATE, ObjectType.NEWS, news.id, reaction, bindingAdapterPosition)
        }
        comments.setOnClickListener { news?.let { adapter.onCommentClick(ObjectType.NEWS, it.id, CommentPath.ICON) } }
        view.findViewById<View>(R.id.tagNewsShare).setOnClickListener {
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
        site.isVisible = news.webLink != null
        resetPoll()
    }

    /** Shows the poll anew: its options to vote while the user has not voted, else their votes. */
    fun resetPoll() {
        val news = news ?: return
        val model = news.contents.filterIsInstance<PollItem>().firstOrNull()?.poll
        poll.removeAllViews()
        poll.isVisible = model != null
        model ?: return
        poll.addView(TextView(itemView.context).apply { text = model.question })
        model.options.forEach { option ->
            val row = TextView(itemView.context)
            if (model.voted == null) {
                row.text = option.name
                row.setOnClickListener {
                    poll.children.forEach { it.isEnabled = false }
                    adapter.onPollVote(news.id, model.id, option.id, option.name)
                }
            } else {
                val result = if (option.id == model.voted) R.string.tag_poll_voted else R.string.tag_poll_result
                row.text = itemView.context.getString(result, option.name, option.votes)
            }
            poll.addView(row)
        }
    }
}
