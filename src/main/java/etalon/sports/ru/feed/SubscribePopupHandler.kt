/*
 * On a subscribe popup click, starts the subscription screen from the dialog host's intent, then
 * logs a click analytics event.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.analytics.AnalyticsEvent

class SubscribePopupHandler(private val fragment: FeedFragment) : () -> Unit {
    override fun invoke() {
        fragment.run {
            startActivity(dialogHost.subscriptionIntent())
            onAnalyticsEvent(AnalyticsEvent.SUBSCRIBE_POPUP.withValue("click"))
        }
    }
}
