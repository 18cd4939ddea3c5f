/*
 * Declares what FeedPresenter calls on the feed's UI: showing and clearing items, toggling the
 * progress, refresh, load-more, empty and error states, and navigation. Only showMessage has an
 * empty default.
 */
package etalon.sports.ru.feed

import feeditems.NewsItem
import matchevents.MatchEvent
import offers.Offers

interface FeedView {
    /**
     * On a first page, data holds the carousel item followed by the page's items.
     */
    fun showFeed(hasItems: Boolean, data: List<Any>)

    fun clearFeed()

    fun showProgress(isVisible: Boolean)

    fun showRefreshing(isRefreshing: Boolean)

    fun showLoadMore(isVisible: Boolean)

    fun showEmpty(isVisible: Boolean)

    fun showError(isVisible: Boolean, error: Throwable?)

    fun showLoadMoreError(isVisible: Boolean, error: Throwable?)

    fun showOffers(offers: Offers)

    fun updateNewsItem(item: NewsItem)

    fun onMatchEvent(matchId: String, event: MatchEvent)

    fun openPartnerSite(sessionToken: String, lang: String, team: String, url: String?)

    fun openProfile(userId: String)

    fun openSettings()

    fun sendEvent(event: Map<String, Any>)

    fun showMessage(message: String) {}
}
