/*
 * Supplies the app's configuration through a suspending fetch. The implementation shown returns
 * the RemoteConfig it was built with, so every caller gets the same defaults.
 */
package com.valvorix.core.core_remote_settings.data

/**
 * The app's remote configuration.
 */
interface RemoteConfigSource {
    suspend fun fetchConfig(): RemoteConfig
}

/**
 * The store's product ids of the month and year subscriptions, and where ("menu", "banner") and how
 * ("tiles", "rows") the subscriptions are shown; whether the older screens' splash opens the intro
 * and shows its progress bar; the JSON list of the older screens' new-app popups.
 */
data class RemoteConfig(
    val monthProductId: String,
    val yearProductId: String,
    val settingVariant: String,
    val planVariant: String,
    val introRequired: Boolean = false,
    val splashProgress: Boolean = true,
    val newAppInfo: String = "[]",
)

/**
 * No remote configuration service is set up, so the in-app defaults apply.
 */
class RemoteConfigSourceImpl(private val defaults: RemoteConfig) : RemoteConfigSource {
    /**
     * Returns the same instance on each call, with no I/O even though the function suspends.
     */
    override suspend fun fetchConfig() = defaults
}
