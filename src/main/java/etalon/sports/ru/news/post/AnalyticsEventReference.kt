/*
 * Forwards each analytics event map it receives, unchanged, to the news activity's
 * onAnalyticsEvent handler.
 */
package etalon.sports.ru.news.post

internal class AnalyticsEventReference(
    private val activity: NewsActivity,
) : Function1<Map<String, Any>, Unit> {
    override fun invoke(p1: Map<String, Any>) {
        activity.onAnalyticsEvent(p1)
    }
}
