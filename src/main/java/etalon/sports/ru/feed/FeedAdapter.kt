/*
 * Builds every feed row in code. News items bind through NewsViewHolder, and all other items get a
 * vertical LinearLayout that RowHolder empties and refills on each bind. The host swaps the whole
 * list through submitItems, while the update methods find a row by ContentItem id, by match id or
 * as the big teaser, mutate it and notify just its position. One extra row after the items, bound
 * with a null item, shows loading or a retry while load-more is visible or has failed. Binding the
 * last item while load-more is enabled posts sendViewedItems and loadMore.
 */
package etalon.sports.ru.feed

import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.ObjectType
import etalon.sports.ru.blogs.BlogsAuthItem
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.billing.PromoBannerItem
import etalon.sports.ru.content.enums.ContentType
import etalon.sports.ru.experimental.rateapp.RateAppItem
import etalon.sports.ru.feed.teaser.compact.`new`.MatchesCarouselItem
import etalon.sports.ru.match.item.summary.MatchBigTeaserModel
import etalon.sports.ru.match.item.summary.SpaceItem
import etalon.sports.ru.more.notification.dialog.NotificationDialogType
import etalon.sports.ru.news.list.NewsViewHolder
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import feeditems.BlogPostItem
import feeditems.FeedHeaderItem
import feeditems.NewsItem
import feeditems.ReactionBlock
import matches.FeedMatchModel
import matches.FeedSide
import matchevents.MatchFinished
import matchevents.ScoreChanged
import offers.Offers
import rating.UserReaction
import status.MatchStatus
import vi.MainPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The feed's rows: the carousel of matches, the news and blogs tabs, articles, posts (the user's own
 * with edit and delete, others' with a complaint), the cards between them and the next page's row at the end.
 */
class FeedAdapter(
    private val loadMore: () -> Unit,
    private val loadMatches: () -> Unit,
    private val editBlogPost: (BlogPostItem) -> Unit,
    private val createPost: () -> Unit,
    private val openContent: (ObjectType, String) -> Unit,
    private val openUrl: (String?) -> Unit,
    private val openMatch: (FeedMatchModel) -> Unit,
    private val openPhoto: (NewsItem) -> Unit,
    private val refreshFeed: () -> Unit,
    private val sendViewedItems: () -> Unit,
    private val onRateAppShown: () -> Unit,
    private val sendRateFeedback: (String) -> Unit,
    private val selectType: (ContentType) -> Unit,
    private val removeRateAppItem: () -> Unit,
    private val onRateAppAccepted: () -> Unit,
    private val onRateAppDeclined: () -> Unit,
    private val sendEvent: (Map<String, Any>) -> Unit,
    private val updateNewsItem: (NewsItem) -> Unit,
    private val openCustomTab: (String) -> Unit,
    private val onBlogsSelected: () -> Unit,
    private val feedType: () -> ContentType,
    private val user: () -> UserAuthorizedModel?,
    private val deletePost: (String) -> Unit,
    private val loadReactions: (String) -> Unit,
    private val showAuthRequest: () -> Unit,
    private val retryFeed: () -> Unit,
    private val openProfile: (String) -> Unit,
    private val openSettings: () -> Unit,
    private val showOffers: (Offers) -> Unit,
    private val clearFeed: () -> Unit,
    private val addExtraItems: (Int, MutableList<Any>) -> Unit,
    private val currentMatch: () -> FeedMatchModel?,
    private val language: () -> String?,
    private val openPromo: () -> Unit,
    private val enableNotifications: () -> Unit,
    private val scrollToTop: () -> Unit,
    private val showUserBlocked: () -> Unit,
    private val showNotificationDialog: (NotificationDialogType) -> Unit,
    private val showComplaintSnackbar: (String, String) -> Unit,
    private val preferences: MainPreferences,
    private val openComplaint: (String) -> Unit,
    private val onUserLoaded: (UserAuthorizedModel?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Replaced by a new list on each change rather than edited, so a list given to submitItems is
    // never written to; the update methods do change the item objects themselves.
    var items: List<Any> = emptyList()
        private set
    val currentItems: List<Any> get() = items
    // Ids of the ContentItems bound since the last clearViewedItems, each added once.
    val viewedItems = ArrayList<String>()
    // Only gates the load-more trigger at the last item, which changes no row, so setting it
    // notifies nothing.
    private var isLoadMoreEnabled = false
    private var isLoadMoreVisible = false
    // Non-null only while the retry row should show. The trailing row exists whenever this is set
    // or the loading row is visible.
    private var loadMoreError: Throwable? = null

    fun submitItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun clearViewedItems() = viewedItems.clear()

    fun setLoadMoreEnabled(isEnabled: Boolean) {
        isLoadMoreEnabled = isEnabled
    }

    fun showLoadMore(isVisible: Boolean) {
        isLoadMoreVisible = isVisible
        notifyDataSetChanged()
    }

    // Passing false clears the error, whatever error is given.
    fun showLoadMoreError(isVisible: Boolean, error: Throwable?) {
        loadMoreError = if (isVisible) error else null
        notifyDataSetChanged()
    }

    // Matched by id, not by equality, so a fresh copy of the item replaces the old one at its
    // position.
    fun updateItem(item: NewsItem) = replace(item.id) { item }

    fun removeItem(postId: String) {
        // Drops every ContentItem with this id, duplicates included, and keeps all other items.
        items = items.filterNot { it is ContentItem && it.id == postId }
        notifyDataSetChanged()
    }

    fun updateCommentsCount(id: String, type: ObjectType, count: Int) = replace(id) {
        // Only news and blog post items get the count; any other ContentItem with the id keeps its
        // fields but is still rebound.
        it.apply { if (this is NewsItem) commentsCount = count else if (this is BlogPostItem) commentsCount = count }
    }

    fun updateBookmark(id: String, isBookmarked: Boolean) = replace(id) { it.apply { (this as? NewsItem)?.isBookmarked = isBookmarked } }

    // Changes the reaction of the item's first ReactionBlock; an item without one is rebound
    // unchanged.
    fun updateRating(id: String, type: ObjectType, rating: Int) = replace(id) { it.apply { reactionOf(this)?.value = rating } }

    fun updateReaction(userReaction: UserReaction, value: Int, position: Int) {
        // Addressed by position, which matches the index in items because the extra row comes
        // after them; an out-of-range position changes nothing.
        reactionOf(items.getOrNull(position))?.apply {
            this.value = value
            this.userReaction = userReaction
        }
        notifyItemChanged(position)
    }

    fun revertReaction(userReaction: UserReaction, messageId: String) = replace(messageId) {
        // Resets the user's reaction to NONE only if it still equals the given one, so a reaction
        // set since then stays; the count is left as it is.
        it.apply { reactionOf(this)?.takeIf { r -> r.userReaction == userReaction }?.userReaction = UserReaction.NONE }
    }

    fun findMatch(matchId: String): FeedMatchModel? =
        items.filterIsInstance<MatchesCarouselItem>().flatMap { it.matches }.firstOrNull { it.id == matchId }

    fun updateMatchScore(matchId: String, payload: ScoreChanged) {
        findMatch(matchId)?.score = payload.score.toString()
        // Rebinds the carousel that holds the match. When no carousel holds it, changed gets null,
        // finds no position and notifies nothing.
        changed(carouselOf(matchId))
    }

    fun updateMatchSides(matchId: String, home: FeedSide, away: FeedSide) {
        findMatch(matchId)?.apply {
            homeSide = home
            awaySide = away
        }
        changed(carouselOf(matchId))
    }

    fun finishMatch(payload: MatchFinished) {
        // Works on currentMatch(), not on an id from the payload, and only sets its score; a null
        // current match ends the call.
        val match = currentMatch() ?: return
        match.score = payload.score.toString()
        changed(carouselOf(match.id))
    }

    fun updateTeaserScore(payload: ScoreChanged) {
        // The big teaser is the first MatchBigTeaserModel in the list; without one, nothing is set
        // or rebound.
        teaser()?.score = payload.score.toString()
        changed(teaser())
    }

    fun setMatchPeriod(period: Any?) {
        // Sets the period without rebinding the teaser row.
        teaser()?.period = period
    }

    fun onMatchStarted() {
        teaser()?.status = MatchStatus.LIVE
        changed(teaser())
    }

    fun finishTeaser(payload: MatchFinished) {
        teaser()?.apply {
            status = MatchStatus.RESULT
            score = payload.score.toString()
        }
        changed(teaser())
    }

    private fun teaser() = items.firstOrNull { it is MatchBigTeaserModel } as MatchBigTeaserModel?

    private fun carouselOf(matchId: String) = items.firstOrNull { it is MatchesCarouselItem && it.matches.any { m -> m.id == matchId } }

    private fun changed(item: Any?) {
        // Found by equality. A position of -1, for an item that is not in the list or is null, is
        // skipped.
        val position = items.indexOf(item)
        if (position >= 0) notifyItemChanged(position)
    }

    private fun replace(id: String, change: (Any) -> Any) {
        // Matches only the first ContentItem with the id. change may mutate the item and return
        // the same object, or return a new one.
        val position = items.indexOfFirst { it is ContentItem && it.id == id }
        if (position < 0) return
        items = items.toMutableList().also { it[position] = change(it[position]) }
        notifyItemChanged(position)
    }

    // A news item's blocks are checked before a blog post's. Any other item, or a block list
    // without a ReactionBlock, gives null.
    private fun reactionOf(item: Any?) = ((item as? NewsItem)?.blocks ?: (item as? BlogPostItem)?.blocks)
        ?.filterIsInstance<ReactionBlock>()?.firstOrNull()?.reaction

    // One row more than the items while loading or after a load error: 20 items while loading give
    // 21 rows, and position 20 binds with a null item.
    override fun getItemCount(): Int = items.size + if (isLoadMoreVisible || loadMoreError != null) 1 else 0

    // The trailing row has no item, so getOrNull gives null and it becomes a generic row.
    override fun getItemViewType(position: Int): Int = if (items.getOrNull(position) is NewsItem) NEWS else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == NEWS) NewsViewHolder(LinearLayout(parent.context).apply { setPadding(32, 24, 32, 24) })
        else RowHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        // Only the first bind of an id records it and, for news, requests its reactions, so
        // rebinding the same item requests nothing until clearViewedItems.
        if (item is ContentItem && item.id !in viewedItems) {
            viewedItems += item.id
            if (item is NewsItem) loadReactions(item.id)
        }
        // Fires on the last real item, not on the trailing row. It posts so that the calls run
        // after the current layout pass instead of during the bind, and each bind of that item
        // while load-more is enabled posts again.
        if (position == items.size - 1 && isLoadMoreEnabled) holder.itemView.post { sendViewedItems(); loadMore() }
        // News rows return here; every other view type is a RowHolder, so the cast below holds.
        if (holder is NewsViewHolder && item is NewsItem) {
            holder.bind(item)
            holder.itemView.setOnClickListener { openContent(ObjectType.NEWS, item.id) }
            holder.photo.setOnClickListener { openPhoto(item) }
            return
        }
        val row = holder as RowHolder
        // The holder may still carry another item's views, click and height, so it is emptied
        // before being rebuilt.
        row.clear()
        // Items that match no branch are left as an empty row; a SpaceItem only sets the row's
        // minimum height, which clear resets to 0.
        when (item) {
            is MatchesCarouselItem -> if (item.matches.isEmpty()) {
                // An empty carousel offers a retry that reloads the matches.
                row.button(R.string.feed_retry) { loadMatches() }
            } else {
                // The texts are built in the order of item.matches, so the tapped index picks the
                // same match.
                row.carousel(item.matches.map { matchText(it, row.string(R.string.feed_live)) }) { openMatch(item.matches[it]) }
            }
            // The null item is the trailing row: after an error it is a retry that calls loadMore,
            // otherwise it shows the loading text.
            null -> if (loadMoreError != null) row.button(R.string.feed_retry) { loadMore() } else row.text(row.string(R.string.feed_loading))
            is FeedHeaderItem -> {
                row.button(R.string.feed_news) { select(ContentType.NEWS) }
                // The badge only changes the blogs label, and the write-post button is added only
                // on the blogs tab.
                row.button(if (item.isBadgeVisible) R.string.feed_blogs_new else R.string.feed_blogs) { select(ContentType.BLOGS) }
                if (item.type == ContentType.BLOGS) row.button(R.string.feed_write_post) { createPost() }
            }
            is BlogPostItem -> {
                row.text(item.title)
                row.text(item.author).setOnClickListener { openProfile(item.authorId) }
                // Shows the reaction value, or 0 when the post has no ReactionBlock, along with
                // the comment count.
                row.text("${item.text}\n" + row.string(R.string.feed_counts, reactionOf(item)?.value ?: 0, item.commentsCount))
                row.itemView.setOnClickListener { openContent(ObjectType.BLOGPOST, item.id) }
                // Editable posts get edit and delete. All other posts get a complaint, which asks
                // signed-out users to sign in first.
                if (item.canEdit) {
                    row.button(R.string.feed_edit) { editBlogPost(item) }
                    row.button(R.string.feed_delete) { deletePost(item.id) }
                } else {
                    row.button(R.string.feed_complain) { if (user() == null) showAuthRequest() else openComplaint(item.id) }
                }
            }
            is BlogsAuthItem -> row.button(R.string.feed_sign_in_to_write) { showAuthRequest() }
            is RateAppItem -> {
                // Reported on every bind of the card, not once per card.
                onRateAppShown()
                row.text(row.string(if (item.isPositive) R.string.feed_rate_app else R.string.feed_rate_app_feedback))
                if (item.isPositive) {
                    row.button(R.string.feed_yes) { onRateAppAccepted() }
                    row.button(R.string.feed_no) { onRateAppDeclined() }
                } else {
                    // A new field is made on every bind, so typed text does not survive a rebind.
                    // Send reads the field at tap time and then removes the card.
                    val feedback = row.edit()
                    row.button(R.string.action_send) {
                        sendRateFeedback(feedback.text.toString())
                        removeRateAppItem()
                    }
                }
                // Both variants of the card can be closed.
                row.button(R.string.feed_close) { removeRateAppItem() }
            }
            is PromoBannerItem -> row.button(item.text) { openPromo() }
            is MatchBigTeaserModel -> {
                // A missing score shows as a dash.
                row.text("${item.home.team.name} ${item.score ?: "-"} ${item.away.team.name}")
                // Opens currentMatch(), not the teaser's own model, and does nothing when
                // currentMatch() is null.
                row.itemView.setOnClickListener { currentMatch()?.let(openMatch) }
            }
            is Offers -> row.button(R.string.feed_offers) { openUrl(item.url) }
            is SpaceItem -> row.itemView.minimumHeight = item.height
        }
    }

    // A null score shows as a dash. A live match shows the live label; any other match shows its
    // startTime, read as epoch milliseconds, in the pattern d MMM HH:mm, with month names in the
    // feed's language, or in English when the language is null.
    private fun matchText(match: FeedMatchModel, live: String): String =
        "${match.homeSide?.team?.name} ${match.score ?: "-"} ${match.awaySide?.team?.name}\n" +
            if (match.status == MatchStatus.LIVE) live else SimpleDateFormat("d MMM HH:mm", Locale(language() ?: "en")).format(Date(match.startTime))

    private fun select(type: ContentType) {
        // Choosing the tab already shown only scrolls to the top.
        if (type == feedType()) return scrollToTop()
        // Otherwise the type is set before the feed is cleared and reloaded, and the host hears
        // about the blogs tab last.
        selectType(type)
        clearFeed()
        refreshFeed()
        if (type == ContentType.BLOGS) onBlogsSelected()
    }

    // Builds a row's content as plain views added to the vertical layout, in the order of the
    // calls.
    private class RowHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        fun clear() {
            root.removeAllViews()
            root.setOnClickListener(null)
            root.minimumHeight = 0
        }

        /**
         * Formats the string resource with args, as for the counts line.
         */
        fun string(res: Int, vararg args: Any): String = root.context.getString(res, *args)

        /**
         * Returns the view so that the caller can attach a click to it.
         */
        fun text(text: String) = TextView(root.context).also {
            it.text = text
            root.addView(it)
        }

        fun edit() = EditText(root.context).also { root.addView(it) }

        /**
         * The inner LinearLayout keeps its default horizontal orientation inside a
         * HorizontalScrollView, so the matches sit side by side and scroll; each tap passes its
         * index.
         */
        fun carousel(texts: List<String>, onClick: (Int) -> Unit) {
            val list = LinearLayout(root.context)
            texts.forEachIndexed { i, text ->
                list.addView(TextView(root.context).apply {
                    this.text = text
                    setPadding(0, 0, 48, 0)
                    setOnClickListener { onClick(i) }
                })
            }
            root.addView(HorizontalScrollView(root.context).apply { addView(list) })
        }

        fun button(res: Int, onClick: () -> Unit) = button(string(res), onClick)

        fun button(text: String, onClick: () -> Unit) =
            root.addView(Button(root.context).apply {
                this.text = text
                setOnClickListener { onClick() }
            })
    }

    // View types: NEWS for NewsItem rows and ROW for all others, the trailing row included.
    private companion object {
        const val NEWS = 1
        const val ROW = 0
    }
}
