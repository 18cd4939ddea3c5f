/*
 * Logs a post open-menu analytics event whose value is the string passed in.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.analytics.AnalyticsEvent

class OpenMenuTracker(private val fragment: FeedFragment) : (String) -> Unit {
    override fun invoke(p: String) {
        fragment.onAnalyticsEvent(AnalyticsEvent.POST_OPEN_MENU.withValue(p))
    }
}
