/*
 * Features report events through the interactor; AnalyticsInteractorImpl hands each one unchanged
 * to the AnalyticsTracker it was built with, on the caller's thread.
 */
package com.valvorix.core.analytics.core_analytics_api.domain

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Reports the user's actions to the app's [AnalyticsTracker].
 */
interface AnalyticsInteractor {
    fun track(event: AnalyticsEvent)
}

class AnalyticsInteractorImpl(private val tracker: AnalyticsTracker) : AnalyticsInteractor {
    override fun track(event: AnalyticsEvent) = tracker.trackEvent(event)
}
