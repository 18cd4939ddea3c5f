/*
 * Drives a paged news or blog feed for a FeedView: each load picks a tab and a start time, then
 * one coroutine fetches the match carousel for a first page and a page of entities mapped to feed
 * items, and hands both to the view. State spans calls: type keeps the tab for loadMore and the
 * reloads, lastTime follows the last item shown, and isLoading blocks further pages until the view
 * calls onItemsShown or a load fails. The rate-app flags live in MainPreferences, and destroy must
 * be called to stop the scope.
 */
package etalon.sports.ru.feed

import com.valvorix.common.common_utils.language.LanguageHelper
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.enums.ContentType
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.experimental.rateapp.RateAppItem
import etalon.sports.ru.feed.api.FeedApi
import etalon.sports.ru.feed.api.FeedEntity
import etalon.sports.ru.feed.teaser.compact.`new`.MatchesCarouselItem
import feeditems.BlogPostItem
import feeditems.NewsItem
import feeditems.ReactionBlock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rating.UserReaction
import reaction.Reaction
import vi.MainPreferences

/**
 * Loads the news or the posts published before [startTime] (seconds), [pageSize] at a time: the
 * next page starts before the last item shown. The first page starts with the carousel of matches.
 */
class FeedPresenter(
    private val startTime: Long,
    private val pageSize: Int,
    private val view: FeedView,
    private val api: FeedApi,
    preferences: MainPreferences,
) {
    /**
     * MainScope runs on the main dispatcher, so every view call below happens on the main thread.
     */
    private val scope = MainScope()
    /**
     * At most one load is in flight, because each load cancels this job before launching the next.
     */
    private var job: Job? = null
    private var type = ContentType.NEWS
    /**
     * The before value that loadMore sends; it starts at startTime and moves back to each page's
     * last item.
     */
    private var lastTime = startTime
    /**
     * The view must call onItemsShown after rendering each page, or loadMore stays a no-op.
     */
    private var isLoading = false
    private var matchId: String? = null
    private val sessionToken by preferences.stringPreference("session_token", "")
    private val team by preferences.stringPreference("team_endpoint", "manutd")
    private val countSessions by preferences.intPreference("count_sessions", 0)
    /**
     * Unlike the read-only vals above, these four are vars whose setters go through the preference
     * delegates.
     */
    private var wasRateAppShown by preferences.booleanPreference("rate_app_shown", false)
    private var rateAppShownAt by preferences.longPreference("rate_app_show_time", 0L)
    private var rateAppAnswerYes by preferences.booleanPreference("rate_app_accepted", false)
    private var rateAppAnswerNo by preferences.booleanPreference("rate_app_declined", false)

    fun loadNews(time: Long) = load(ContentType.NEWS, time, true)

    fun loadBlogs(time: Long) = load(ContentType.BLOGS, time, true)

    fun retryNews(time: Long) = loadNews(time)

    fun retryBlogs(time: Long) = loadBlogs(time)

    /** A page is asked for once; an empty page ends the feed. */
    fun loadMore() {
        if (!isLoading) load(type, lastTime, false)
    }

    fun onItemsShown() {
        isLoading = false
    }

    /**
     * Ignores postId and reloads the current tab as a first page from the current time in seconds.
     */
    fun onPostChanged(postId: String) = load(type, System.currentTimeMillis() / 1000, true)

    private fun load(type: ContentType, before: Long, isFirst: Boolean) {
        this.type = type
        isLoading = true
        // Cancelling first means a slow older request can never overwrite this one's result.
        job?.cancel()
        if (isFirst) view.showProgress(true) else view.showLoadMore(true)
        job = scope.launch {
            try {
                // Only a first page carries the carousel, and a failed matches call gives an empty
                // carousel instead of failing the page.
                val matches = if (isFirst) listOf(MatchesCarouselItem(runCatching { api.matches() }.getOrDefault(emptyList()))) else emptyList()
                val page = if (type == ContentType.NEWS) api.news(before, pageSize).map(::newsItem) else api.blogs(before, pageSize).map(::postItem)
                // The feed is cleared only after the page has arrived, so a failed refresh keeps
                // the old items on screen.
                if (isFirst) view.clearFeed()
                // Example: a page ending with an item at time 900 makes the next loadMore ask for
                // items before 900. An empty page leaves lastTime unchanged.
                page.lastOrNull()?.let { lastTime = it.time }
                // A later page always reports items, even when it is empty. A first page reports
                // them only if it has entries, since the carousel alone does not count, and the
                // carousel is placed ahead of the page.
                view.showFeed(!isFirst || page.isNotEmpty(), matches + page)
                if (isFirst) view.showEmpty(page.isEmpty())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Unblocks loadMore so the user can retry after a failed page.
                isLoading = false
                if (isFirst) view.showError(true, e) else view.showLoadMoreError(true, e)
            }
            // Reached after both success and failure, so all three indicators end hidden,
            // whichever one was shown.
            view.showProgress(false)
            view.showRefreshing(false)
            view.showLoadMore(false)
        }
    }

    private fun newsItem(news: FeedEntity): ContentItem = NewsItem(
        news.id, news.published, news.title, news.text, PhotoModel(news.image), news.commentsCount,
        listOf(ReactionBlock(Reaction(news.rating, UserReaction.NONE))),
    )

    private fun postItem(post: FeedEntity): ContentItem = BlogPostItem(
        post.id, post.published, post.title, post.text, post.author, post.authorId, post.commentsCount, post.canEdit,
        listOf(ReactionBlock(Reaction(post.rating, UserReaction.NONE))),
    )

    /** The live match of the feed's teaser. */
    fun subscribeToMatch(id: String) {
        matchId = id
    }

    fun unsubscribeFromMatch() {
        matchId = null
    }

    /** The carousel's matches again, with the feed's first page. */
    fun loadMatches() = load(type, System.currentTimeMillis() / 1000, true)

    fun stopMatchUpdates() = unsubscribeFromMatch()

    fun openPostEditor() = view.openPartnerSite(sessionToken, LanguageHelper.getLocale().language, team, null)

    /** From the third session on, the rate-app card goes at [position] of the first page, until the user answers it. */
    fun addExtraItems(position: Int, items: MutableList<Any>) {
        // Inserts only when position is at most items.size. Example: position 5 into 5 items
        // appends the card, while into 4 items it adds nothing.
        if (countSessions >= 3 && !wasRateAppShown && !rateAppAnswerYes && !rateAppAnswerNo && items.size >= position) {
            items.add(position, RateAppItem(true))
        }
    }

    fun setRateAppShown(isShown: Boolean) {
        wasRateAppShown = isShown
    }

    fun setRateAppShowTime(time: Long) {
        rateAppShownAt = time
    }

    fun setRateAppAccepted(isAccepted: Boolean) {
        rateAppAnswerYes = isAccepted
    }

    fun setRateAppDeclined(isDeclined: Boolean) {
        rateAppAnswerNo = isDeclined
    }

    fun sendFeedback(text: String) {
        // Fire and forget: any failure of the call is dropped without telling the view.
        scope.launch { runCatching { api.sendFeedback(mapOf("text" to text)) } }
    }

    fun destroy() = scope.cancel()
}
