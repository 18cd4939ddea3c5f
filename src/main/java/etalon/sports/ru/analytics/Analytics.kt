/*
 * Converts event and screen maps into the tracker's event and screen objects, sends them, and
 * appends each one to the in-memory log. The name comes from the "event" or "screen" key; getValue
 * throws NoSuchElementException when that key is missing. Every other value becomes a string via
 * toString.
 */
package etalon.sports.ru.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent as TrackerEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen as TrackerScreen

/**
 * Reports the screens' events and views, built by [AnalyticsEvent] and [AnalyticsScreen], to the
 * app's tracker; an event carries the params of the screen it happened on.
 */
class Analytics(private val tracker: AnalyticsTracker) {

    /** What was reported since the app started, oldest first: the developer screen's log. */
    val reported = mutableListOf<TrackerEvent>()

    fun track(event: Map<String, Any>, screen: Map<String, Any>) {
        // Event entries win over screen entries with the same key, and the screen name itself
        // stays a param. For example, {screen=chat, chat_id=7} plus {event=rate} gives rate with
        // screen=chat and chat_id=7.
        val params = screen + event
        tracker.trackEvent(TrackerEvent(params.getValue(EVENT).toString(), texts(params - EVENT)).also { reported += it })
    }

    fun trackScreen(screen: Map<String, Any>) {
        tracker.trackScreen(TrackerScreen(screen.getValue(SCREEN).toString(), texts(screen - SCREEN)).also { reported += it })
    }

    private fun texts(params: Map<String, Any>) = params.mapValues { it.value.toString() }

    companion object {
        const val EVENT = "event"
        const val SCREEN = "screen"
    }
}
