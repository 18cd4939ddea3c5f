/*
 * Each event's fields are dropped unread.
 */
package com.kochava.base

/**
 * Stand-in for the Kochava tracker (not on Maven Central): no Kochava account is set up here, so
 * the events that the app sends go nowhere.
 */
object Tracker {
    const val EVENT_TYPE_VIEW = 16

    fun sendEvent(event: Event) {}

    class Event(type: Int) {
        fun setContentId(contentId: String): Event = this

        fun addCustom(key: String, value: String): Event = this
    }
}
