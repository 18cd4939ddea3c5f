/*
 * Wraps the app's analytics tracker and sends two club-feed events, each a fixed name with one
 * parameter.
 */
package com.valvorix.features.clubs.club_feed.domain.interactor

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker as AppAnalyticsTracker

/**
 * What the user does in the club's teaser strip, for analytics.
 */
class AnalyticsTracker(private val analytics: AppAnalyticsTracker) {
    /**
     * true sends direction "forward" and false sends "back"; trackMatchOpened sends matchId
     * unchanged.
     */
    fun trackTeaserScroll(forward: Boolean) =
        analytics.trackEvent(AnalyticsEvent(TEASER_SCROLL, mapOf(DIRECTION to if (forward) "forward" else "back")))

    fun trackMatchOpened(matchId: String) = analytics.trackEvent(AnalyticsEvent(MATCH_OPENED, mapOf(MATCH_ID to matchId)))

    /**
     * Event and parameter names stay private to this wrapper, so callers can send only these two
     * events.
     */
    private companion object {
        const val TEASER_SCROLL = "club_feed_teaser_scroll"
        const val MATCH_OPENED = "club_feed_match_opened"
        const val DIRECTION = "direction"
        const val MATCH_ID = "match_id"
    }
}
