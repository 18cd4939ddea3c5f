/*
 * Setters for the subscription state and the session token that network requests depend on.
 */
package com.valvorix.core.core_settings.data.network_settings

/**
 * Settings that the server's answers depend on.
 */
interface NetworkSettingsSource {
    fun setSubscriptionActive(active: Boolean)

    /** Keeps the session token that each request sends. */
    fun setSessionToken(token: String)
}
