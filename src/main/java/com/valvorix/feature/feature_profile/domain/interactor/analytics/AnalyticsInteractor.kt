/*
 * Sends profile analytics events through an AnalyticsTracker.
 */
package com.valvorix.feature.feature_profile.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Reports what the user opens and changes in the profile screens.
 */
interface AnalyticsInteractor {
    fun trackSettingsClick(item: String)
}

class AnalyticsInteractorImpl(private val tracker: AnalyticsTracker) : AnalyticsInteractor {
    /**
     * Each click becomes a "settings_click" event with the item under the "item" key, so the item
     * "language" gives {item=language}.
     */
    override fun trackSettingsClick(item: String) =
        tracker.trackEvent(AnalyticsEvent("settings_click", mapOf("item" to item)))
}
