/*
 * Error-text callback that reports each received message as an analytics event through the owning
 * TournamentActivity.
 */
package etalon.sports.ru.standing.tournament

import etalon.sports.ru.analytics.AnalyticsEvent

class TournamentErrorTextHandler(private val activity : TournamentActivity) : (String)->Unit  {
    fun showError(text: String) {
        // showError displays nothing; the text only goes into the ERROR_NOTIFY_US event through
        // withText.
        activity.trackEvent(
            AnalyticsEvent.ERROR_NOTIFY_US.withText(text)
        )
    }

    override fun invoke(p1 : String) {
        showError(p1)
    }
}
