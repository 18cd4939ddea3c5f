/*
 * Logs a post cancel-menu analytics event whose value is the string passed in.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.analytics.AnalyticsEvent

class CancelMenuTracker(private val fragment: FeedFragment) : (String) -> Unit {
    override fun invoke(p: String) {
        fragment.onAnalyticsEvent(AnalyticsEvent.POST_CANCEL_MENU.withValue(p))
    }
}
