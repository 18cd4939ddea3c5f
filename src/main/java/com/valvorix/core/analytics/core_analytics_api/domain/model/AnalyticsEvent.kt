package com.valvorix.core.analytics.core_analytics_api.domain.model

/**
 * One thing the user did, by name, with its parameters.
 */
open class AnalyticsEvent(val name: String, val params: Map<String, String> = emptyMap())
