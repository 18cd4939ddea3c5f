/*
 * Reads and writes the push token and its sent flag through MainPreferences delegates; tokenSent
 * starts as false.
 */
package kh

import vi.MainPreferences

/**
 * The push settings, in the app's preferences, where the splash reads the token.
 */
class Settings(preferences: MainPreferences) {

    var token by preferences.stringPreference("push_token", "")

    var tokenSent by preferences.booleanPreference("push_token_sent", false)

    /** Each setting is written when set, so nothing is left to release. */
    fun dispose() = Unit
}
