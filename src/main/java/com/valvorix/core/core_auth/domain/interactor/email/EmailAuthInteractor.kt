/*
 * Runs the e-mail sign-in flows against AuthNetworkSource and keeps the session after a successful
 * sign-in. Each method wraps its network call in runWithResultSuspend, which gives the
 * OperationResult that the interface declares. signIn and confirmEmail pass their response to
 * keepSession, which stores the token and then the user id. signUp and sendPasswordResetCode store
 * nothing, so a registration or a reset takes one of them followed by confirmEmail with the mailed
 * code.
 */
package com.valvorix.core.core_auth.domain.interactor.email

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.runWithResultSuspend
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_network.source.AuthNetworkSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/**
 * Sign-in with an e-mail and a password, the registration and the password reset; the last two
 * end with the code sent to the e-mail.
 */
interface EmailAuthInteractor {
    suspend fun signIn(email: String, password: String): OperationResult<AuthResponse>

    /** Registers the e-mail and password and has a code sent to the e-mail. */
    suspend fun signUp(email: String, password: String): OperationResult<Unit>

    suspend fun sendPasswordResetCode(email: String): OperationResult<Unit>

    /** Checks [code]; with [newPassword] (a password reset) it sets the password. Then signs in. */
    suspend fun confirmEmail(email: String, code: String, newPassword: String?): OperationResult<AuthResponse>
}

/**
 * A sign-in keeps the session token where each request reads it and the user's id where the app
 * keeps the signed-in user. The e-mail is sent without surrounding spaces.
 */
class EmailAuthInteractorImpl(
    private val authNetworkSource: AuthNetworkSource,
    private val networkSettings: NetworkSettingsSource,
    private val userRepository: UserDataLocalSource,
) : EmailAuthInteractor {

    /**
     * The password goes unchanged, so spaces around it stay part of it; keepSession runs only when
     * the call returns a response, not when it throws.
     */
    override suspend fun signIn(email: String, password: String) = runWithResultSuspend {
        authNetworkSource.signIn(email.trim(), password).also(::keepSession)
    }

    override suspend fun signUp(email: String, password: String) = runWithResultSuspend {
        authNetworkSource.signUp(email.trim(), password)
    }

    override suspend fun sendPasswordResetCode(email: String) = runWithResultSuspend {
        authNetworkSource.sendPasswordResetCode(email.trim())
    }

    override suspend fun confirmEmail(email: String, code: String, newPassword: String?) = runWithResultSuspend {
        // The code is trimmed as well, so " 123456 " is sent as "123456"; the new password is
        // passed as given.
        authNetworkSource.confirmEmail(email.trim(), code.trim(), newPassword).also(::keepSession)
    }

    private fun keepSession(response: AuthResponse) {
        networkSettings.setSessionToken(response.token)
        userRepository.saveUserId(response.userId)
    }
}
