/*
 * Logs every event at info level under the tag Analytics as its name and its parameter map: a
 * tag_team_calendar screen with tagId "42" prints "tag_team_calendar {tag_id=42}".
 */
package com.valvorix.core.analytics.core_analytics_impl

import android.util.Log
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * No analytics service is served here: the events go to the log.
 */
class AnalyticsTrackerImpl : AnalyticsTracker {
    override fun trackEvent(event: AnalyticsEvent) {
        Log.i("Analytics", "${event.name} ${event.params}")
    }
}
