/*
 * Forwards each raw analytics parameter map unchanged to the fragment's analytics callback.
 */
package etalon.sports.ru.feed

class AnalyticsEventHandler(private val fragment: FeedFragment) : (Map<String, Any>) -> Unit {
    override fun invoke(p1: Map<String, Any>) {
        fragment.onAnalyticsEvent(p1)
    }
}
