package com.valvorix.common.common_models.domain.event

/**
 * A message passed between screens: key names it, data is its payload.
 */
open class Event(val key: String, val data: Any? = null)

/**
 * An event that is also reported to analytics; value is its payload.
 */
class AnalyticsEvent(key: String, val value: Any?) : Event(key, value)

/**
 * An app-wide event without payload, such as the start of a session.
 */
class AppEvent(key: String) : Event(key)

/**
 * A request to open a screen or a tab, named by event.
 */
class ScreenEvent(event: String) : Event(event)
