package com.valvorix.core.analytics.core_analytics_api.domain

/**
 * Where the features report what the user does.
 */
interface AnalyticsTracker
