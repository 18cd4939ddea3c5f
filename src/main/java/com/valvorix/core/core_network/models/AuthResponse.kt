package com.valvorix.core.core_network.models

/**
 * Result of a sign-in: the session token and whether the account was just created.
 */
data class AuthResponse(
    val token: String,
    val isNewUser: Boolean,
)
