/*
 * Declares sign-in with a Google or Facebook token, plus the marker type AuthProvider.
 * AuthInteractorImpl answers both sign-ins with a failure holding UnsupportedOperationException,
 * without any network call and whatever the token, so callers always take their error path. It
 * also implements AuthProvider, so one object is handed out under both types.
 */
package com.valvorix.core.core_auth.domain.interactor.auth

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.core.core_network.models.AuthResponse

interface AuthInteractor {
    /** Signs in with the token that Google sign-in gave. */
    suspend fun loginWithGoogle(authToken: String): OperationResult<AuthResponse>

    /** Signs in with the token that Facebook login gave. */
    suspend fun loginWithFacebook(authToken: String): OperationResult<AuthResponse>
}

interface AuthProvider

/**
 * The API offers no sign-in with a Google or Facebook token: each sign-in fails.
 */
class AuthInteractorImpl : AuthInteractor, AuthProvider {
    override suspend fun loginWithGoogle(authToken: String): OperationResult<AuthResponse> =
        asFailure(UnsupportedOperationException("No sign-in with a Google token"))

    override suspend fun loginWithFacebook(authToken: String): OperationResult<AuthResponse> =
        asFailure(UnsupportedOperationException("No sign-in with a Facebook token"))
}
