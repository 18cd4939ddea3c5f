/*
 * Handles a betting click by logging a betting-click analytics event with the clicked URL and a
 * label taken from the match status, then opening that URL through the fragment's video player.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.analytics.AnalyticsEvent
import match.MatchStatus

class BettingClickHandler2(private val fragment: FeedFragment) : (String, MatchStatus) -> Unit {
    override fun invoke(p1: String, p2: MatchStatus) {
        fragment.apply {
            // LIVE gives "live", upcoming or postponed gives "regular", and finished, cancelled or
            // unknown gives "mock"; any other status logs nothing.
            when (p2) {
                MatchStatus.LIVE -> {
                    onAnalyticsEvent(AnalyticsEvent.BETTING_CLICK.withValues("live", p1))
                }
                MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED -> {
                    onAnalyticsEvent(AnalyticsEvent.BETTING_CLICK.withValues("regular", p1))
                }
                MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN -> {
                    onAnalyticsEvent(AnalyticsEvent.BETTING_CLICK.withValues("mock", p1))
                }
                else -> {
                }
            }

            // The URL opens whatever the status, even when no event was logged.
            videoPlayer.openUrl(p1)
        }
    }
}
