/*
 * Sends match centre analytics through AnalyticsTracker, each as an AnalyticsEvent with a fixed
 * name and optional parameters.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * What the user does in the match centre, for analytics.
 */
class AllMatchesAnalyticsInteractor(
    private val analyticsTracker: AnalyticsTracker,
) {
    fun trackScreenShown() = analyticsTracker.trackEvent(AnalyticsEvent(SCREEN_SHOWN))

    /**
     * The date string is sent as given under the "date" key; no formatting happens here.
     */
    fun onDateSelected(date: String) = analyticsTracker.trackEvent(AnalyticsEvent(DATE_SELECTED, mapOf(DATE to date)))

    private companion object {
        // Fixed event and parameter names. Changing them changes what the tracker receives.
        const val SCREEN_SHOWN = "match_center_screen_shown"
        const val DATE_SELECTED = "match_center_date_selected"
        const val DATE = "date"
    }
}
