package com.valvorix.core.analytics.core_analytics_api.domain.model

/** The buy button under the plan rows. */
class RowsSubscribeAnalyticsEvent(profileId: String) :
    AnalyticsEvent("subscription_rows_subscribe", mapOf("profile_id" to profileId))

/** The buy button under the plan tiles. */
class TilesSubscribeAnalyticsEvent(profileId: String) :
    AnalyticsEvent("subscription_tiles_subscribe", mapOf("profile_id" to profileId))

/** The one-month plan picked. */
class TilesOneMonthAnalyticsEvent(profileId: String) :
    AnalyticsEvent("subscription_tiles_one_month", mapOf("profile_id" to profileId))

/** The one-year plan picked. */
class TilesOneYearAnalyticsEvent(profileId: String) :
    AnalyticsEvent("subscription_tiles_one_year", mapOf("profile_id" to profileId))
