/*
 * Keeps the stored push token ready as default params. flush rereads the preference each time, so
 * it has to run again after the token changes.
 */
package oa

import etalon.sports.ru.analytics.Analytics
import vi.MainPreferences

/**
 * Sends the push events to the app's analytics. [defaultParams], which they carry, hold the
 * device's push token once [flush] has taken the stored one.
 */
class PushManager(private val analytics: Analytics, private val preferences: MainPreferences) {

    var defaultParams: Map<String, Any>? = null
        private set

    init {
        // Runs at construction, so defaultParams already reflect the token stored then.
        flush()
    }

    fun sendEvent(event: Map<String, Any>, params: Map<String, Any>) = analytics.track(event, params)

    fun flush() {
        val token by preferences.stringPreference("push_token", "")
        // An empty token, which is the preference's default, leaves null rather than an empty map.
        defaultParams = if (token.isEmpty()) null else mapOf("push_token" to token)
    }
}
