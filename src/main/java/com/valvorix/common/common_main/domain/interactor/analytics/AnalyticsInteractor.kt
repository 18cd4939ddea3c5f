/*
 * Sends main-screen events to the analytics tracker.
 */
package com.valvorix.common.common_main.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_impl.di.CommonAnalyticsComponent

/**
 * Reports what the user does on the main screen.
 */
class AnalyticsInteractor(val analytics: CommonAnalyticsComponent) {

    fun trackTabSelected(tab: String) {
        // For the tab "news" this sends the event main_tab_selected with the parameters
        // {tab=news}; the tab string is passed on as it is.
        analytics.tracker.trackEvent(AnalyticsEvent("main_tab_selected", mapOf("tab" to tab)))
    }
}
