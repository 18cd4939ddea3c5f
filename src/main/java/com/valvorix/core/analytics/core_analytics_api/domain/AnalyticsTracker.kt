package com.valvorix.core.analytics.core_analytics_api.domain

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Where the features report what the user does.
 */
interface AnalyticsTracker {
    fun trackEvent(event: AnalyticsEvent)
}
