/*
 * Turns subscription screen actions into analytics events and passes them to the injected
 * AnalyticsInteractor. Each event carries the profile id it was called with. Nothing is stored
 * between calls.
 */
package com.valvorix.features.feature_subscriptions.domain

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsInteractor
import com.valvorix.core.analytics.core_analytics_api.domain.model.RowsSubscribeAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TilesOneMonthAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TilesOneYearAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TilesSubscribeAnalyticsEvent

internal class SubscriptionAnalyticsImpl(
    private val analytics: AnalyticsInteractor,
) : SubscriptionAnalyticsInteractor {
    /**
     * The rows and tiles layouts send different events for the same subscribe action, so analytics
     * can tell which layout the user saw.
     */
    override fun trackRowsSubscribeClick(profileId: String) {
        analytics.track(RowsSubscribeAnalyticsEvent(profileId))
    }

    override fun trackTilesSubscribeClick(profileId: String) {
        analytics.track(TilesSubscribeAnalyticsEvent(profileId))
    }

    override fun trackPeriodTypeSelected(
        profileId: String,
        periodType: SubscriptionPeriodType?,
    ) {
        // MONTH and YEAR each send their own tiles event. A null period sends nothing, so a
        // selection with no known period leaves no trace in analytics.
        when (periodType) {
            SubscriptionPeriodType.MONTH -> analytics.track(TilesOneMonthAnalyticsEvent(profileId))
            SubscriptionPeriodType.YEAR -> analytics.track(TilesOneYearAnalyticsEvent(profileId))
            null -> Unit
        }
    }
}
