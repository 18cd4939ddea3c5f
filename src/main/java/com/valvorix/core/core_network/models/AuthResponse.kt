package com.valvorix.core.core_network.models

/**
 * Result of a sign-in: the session token, whether the account was just created and the id of the
 * signed-in user (empty when the server names none).
 */
data class AuthResponse(
    val token: String,
    val isNewUser: Boolean,
    val userId: String = "",
)
