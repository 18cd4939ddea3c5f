/*
 * trackScreen reports a screen through trackEvent, because AnalyticsScreen is an AnalyticsEvent,
 * so an implementation that overrides only trackEvent records screens too.
 */
package com.valvorix.core.analytics.core_analytics_api.domain

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen

/**
 * Where the features report what the user does.
 */
interface AnalyticsTracker {
    fun trackEvent(event: AnalyticsEvent)

    fun trackScreen(screen: AnalyticsScreen) = trackEvent(screen)
}
