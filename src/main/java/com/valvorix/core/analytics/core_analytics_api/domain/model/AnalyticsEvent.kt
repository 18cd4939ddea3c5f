package com.valvorix.core.analytics.core_analytics_api.domain.model

/**
 * One thing the user did, by name, with its parameters.
 */
open class AnalyticsEvent(val name: String, val params: Map<String, String> = emptyMap())

/**
 * A screen the user opened, reported as an event named after the screen.
 */
open class AnalyticsScreen(name: String, params: Map<String, String> = emptyMap()) : AnalyticsEvent(name, params)
