/*
 * Sends tournament clicks to the analytics tracker as named events.
 */
package com.valvorix.features.feature_tournaments.domain

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * The tournaments page's clicks, for analytics.
 */
class TournamentsAnalyticsTracker(private val analytics: AnalyticsTracker) {
    /**
     * Logs tournaments_tournament_click with the clicked id as its only parameter, tournament_id.
     */
    fun trackTournamentClick(tournamentId: String) {
        analytics.trackEvent(AnalyticsEvent("tournaments_tournament_click", mapOf("tournament_id" to tournamentId)))
    }
}
