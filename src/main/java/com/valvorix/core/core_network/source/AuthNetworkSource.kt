/*
 * Interface for the e-mail sign-in calls. Every call suspends, so it must run inside a coroutine.
 * Sign-up and password reset both finish through confirmEmail.
 */
package com.valvorix.core.core_network.source

import com.valvorix.core.core_network.models.AuthResponse

/**
 * Sign-in with an e-mail: the password, the registration and the password reset, each checked
 * with a code sent to the e-mail.
 */
interface AuthNetworkSource {
    suspend fun signIn(email: String, password: String): AuthResponse

    /** Registers the e-mail and password; the account is made by [confirmEmail]. */
    suspend fun signUp(email: String, password: String)

    /**
     * Starts a password reset; the e-mailed code is then passed to confirmEmail together with the
     * new password.
     */
    suspend fun sendPasswordResetCode(email: String)

    /** Checks [code]; with [newPassword] it sets the account's password. */
    suspend fun confirmEmail(email: String, code: String, newPassword: String?): AuthResponse
}
