/*
 * Drives a RecyclerView of feed rows from an untyped list, binding each NewsModel through
 * ReactionViewHolder, which calls the public lambdas. An extra progress row is shown while
 * loading. Binding the last item posts onLoadMore, and bound news ids are sent to onItemsViewed in
 * batches. Reaction changes are written onto the NewsModel and only that row is redrawn.
 */
package feedadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import comment.CommentPath
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.model.NewsModel
import etalon.sports.ru.tags.R
import feedholder.ReactionViewHolder
import reaction.ReactionType
import reactionaction.ActionType

/**
 * A feed of news with their polls, likes, comments and share; asks for more at its last item and
 * reports the ids that were shown, [VIEWED_BATCH] at a time.
 */
class ReactionAdapter(
    private val onLoadMore: () -> Unit,
    val onOptionClick: (String) -> Unit,
    val onNewsClick: (NewsModel) -> Unit,
    val onCommentClick: (ObjectType, String, CommentPath) -> Unit,
    val onReactionClick: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    val onPollVote: (String, String, String, String) -> Unit,
    val onShareClick: (String, String?, String?) -> Unit,
    private val onItemsViewed: (ArrayList<String>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any>? = null
        private set
    val viewedIds = ArrayList<String>()
    private var loading = false

    fun setItems(items: MutableList<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        // Returns early when the state does not change, so repeated calls cause no full redraw.
        if (this.loading == loading) return
        this.loading = loading
        notifyDataSetChanged()
    }

    fun updateReaction(reaction: ReactionType, likes: Int, position: Int) {
        // position comes from the holder and may be -1 or past the list; getOrNull and the safe
        // cast make such a call do nothing.
        val news = items?.getOrNull(position) as? NewsModel ?: return
        news.reaction = reaction
        news.likes = likes
        notifyItemChanged(position)
    }

    fun updateMessageReaction(reaction: ReactionType, id: String) {
        // Finds the row by id rather than by position, so it still hits the right row if rows
        // shifted after the tap.
        val position = items.orEmpty().indexOfFirst { it is NewsModel && it.id == id }
        if (position < 0) return
        (items!![position] as NewsModel).reaction = reaction
        notifyItemChanged(position)
    }

    fun clearViewedIds() = viewedIds.clear()

    override fun getItemCount() = items.orEmpty().size + if (loading) 1 else 0

    /**
     * With 5 items and loading on, positions 0 to 4 are NEWS and position 5 is the LOADING row.
     */
    override fun getItemViewType(position: Int) = if (position < items.orEmpty().size) NEWS else LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == NEWS) {
            ReactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tag_news, parent, false), this)
        } else {
            object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val news = items.orEmpty().getOrNull(position) as? NewsModel ?: return
        (holder as ReactionViewHolder).bind(news)
        if (news.id !in viewedIds) viewedIds += news.id
        // At the tenth distinct id a copy is sent, because the list is cleared right after.
        if (viewedIds.size >= VIEWED_BATCH) {
            onItemsViewed(ArrayList(viewedIds))
            viewedIds.clear()
        }
        // Posting defers onLoadMore until after the current layout pass, during which the adapter
        // must not be changed.
        if (position == items.orEmpty().lastIndex) holder.itemView.post(onLoadMore)
    }

    private companion object {
        const val NEWS = 0
        const val LOADING = 1
        const val VIEWED_BATCH = 10
    }
}
