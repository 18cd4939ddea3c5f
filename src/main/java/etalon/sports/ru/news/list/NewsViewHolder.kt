/*
 * Builds a news row in code, an image beside one text view, and fills it from a NewsItem.
 */
package etalon.sports.ru.news.list

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import etalon.sports.ru.feed.R
import feeditems.NewsItem
import feeditems.ReactionBlock

/** A news article of a list: its photo, title, text and rating, which [resetReaction] shows as the server last gave it. */
class NewsViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
    /**
     * Sizes are raw pixels, not dp: the image is 96 by 96 px and the text has 16 px of left
     * padding.
     */
    val photo = ImageView(root.context).also { root.addView(it, LinearLayout.LayoutParams(96, 96)) }
    private val text = TextView(root.context).also {
        it.setPadding(16, 0, 0, 0)
        root.addView(it)
    }
    private var item: NewsItem? = null

    fun bind(news: NewsItem) {
        item = news
        // Only the first reaction block counts; if there is no such block or it has no value, the
        // rating shows as 0.
        val rating = news.blocks.filterIsInstance<ReactionBlock>().firstOrNull()?.reaction?.value ?: 0
        text.text = "${news.title}\n${news.text}\n" + text.context.getString(R.string.feed_counts, rating, news.commentsCount)
        Glide.with(photo).load(news.photo?.url).into(photo)
    }

    fun resetReaction() {
        // Rebinding the last item undoes any local change to the row; before the first bind it
        // does nothing.
        item?.let(::bind)
    }
}
