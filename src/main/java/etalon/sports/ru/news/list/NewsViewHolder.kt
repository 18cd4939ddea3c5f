package etalon.sports.ru.news.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.feed.R
import feeditems.NewsItem
import feeditems.ReactionBlock

/** A news article of a list: its title, text and rating, which [resetReaction] shows as the server last gave it. */
class NewsViewHolder(private val text: TextView) : RecyclerView.ViewHolder(text) {
    private var item: NewsItem? = null

    fun bind(news: NewsItem) {
        item = news
        val rating = news.blocks.filterIsInstance<ReactionBlock>().firstOrNull()?.reaction?.value ?: 0
        text.text = "${news.title}\n${news.text}\n" + text.context.getString(R.string.feed_counts, rating, news.commentsCount)
    }

    fun resetReaction() {
        item?.let(::bind)
    }
}
