/*
 * Logs a betting-show analytics event when a betting ad appears, taking the event value from the
 * ad type and, for odds ads, from the match status.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.ads.AdType
import etalon.sports.ru.analytics.AnalyticsEvent
import match.MatchStatus

class BettingShowHandler(private val fragment: FeedFragment) : (MatchStatus, AdType) -> Unit {
    override fun invoke(p1: MatchStatus, p2: AdType) {
        fragment.apply {
            // Only the two betting ad types log anything; every other ad type passes silently.
            if (p2 == AdType.BETTING_ODDS) {
                // Same grouping as the click handler: "live" for LIVE, "regular" for upcoming or
                // postponed, "mock" for finished, cancelled or unknown, nothing for other
                // statuses.
                when (p1) {
                    MatchStatus.LIVE -> {
                        onAnalyticsEvent(AnalyticsEvent.BETTING_SHOW.withValue("live"))
                    }
                    MatchStatus.NEXT, MatchStatus.NOT_STARTED, MatchStatus.POSTPONED -> {
                        onAnalyticsEvent(AnalyticsEvent.BETTING_SHOW.withValue("regular"))
                    }
                    MatchStatus.RESULT, MatchStatus.CANCELLED, MatchStatus.UNKNOWN -> {
                        onAnalyticsEvent(AnalyticsEvent.BETTING_SHOW.withValue("mock"))
                    }
                    else -> {
                    }
                }
            } else if (p2 == AdType.BET_AND_WATCH) {
                // Bet-and-watch ads log one fixed value and ignore the match status.
                onAnalyticsEvent(AnalyticsEvent.BETTING_SHOW.withValue("bet_and_watch"))
            }
        }
    }
}
