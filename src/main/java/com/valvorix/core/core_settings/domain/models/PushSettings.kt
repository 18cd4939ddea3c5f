package com.valvorix.core.core_settings.domain.models

/**
 * Which kinds of push notification the user gets.
 */
data class PushSettings(
    val newsEnabled: Boolean,
    val matchesEnabled: Boolean,
    val commentsEnabled: Boolean,
    val transfersEnabled: Boolean,
)
