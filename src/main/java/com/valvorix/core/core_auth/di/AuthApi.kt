/*
 * Declares the auth feature's outputs and builds them in AuthComponent from the given
 * AuthDependencies. AuthComponent makes the interactors and sign-in helpers when it is created,
 * except the e-mail interactor, which waits for its first request. Every getter returns the same
 * instance for the component's lifetime.
 */
package com.valvorix.core.core_auth.di

import com.valvorix.core.core_auth.data.facebook.FacebookAuth
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_auth.domain.interactor.auth.AuthProvider
import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractor
import com.valvorix.core.core_auth.domain.interactor.email.EmailAuthInteractorImpl
import com.valvorix.core.core_auth.presentation.google.GoogleAuth

/**
 * What the auth feature gives the rest of the app.
 */
interface AuthApi {
    fun getAuthInteractor(): AuthInteractor

    fun getAuthProvider(): AuthProvider

    fun getGoogleAuth(): GoogleAuth

    fun getFacebookAuth(): FacebookAuth

    fun getEmailAuthInteractor(): EmailAuthInteractor
}

class AuthComponent(val dependencies: AuthDependencies) : AuthApi {
    private val authInteractor = AuthInteractorImpl()
    private val googleAuth = GoogleAuth()
    private val facebookAuth = FacebookAuth()

    // Built on first use: the network component is made only when a sign-in screen needs it.
    private val emailAuthInteractor by lazy {
        // The ApiClient fills two roles here: its network component gives the auth source, and as
        // a NetworkSettingsSource it stores the session token. userRepository keeps the signed-in
        // user's id.
        EmailAuthInteractorImpl(
            dependencies.apiClient.network().authNetworkSource(),
            dependencies.apiClient,
            dependencies.userRepository,
        )
    }

    override fun getAuthInteractor(): AuthInteractor = authInteractor

    /**
     * The same object as getAuthInteractor, since AuthInteractorImpl implements both interfaces.
     */
    override fun getAuthProvider(): AuthProvider = authInteractor

    override fun getGoogleAuth() = googleAuth

    override fun getFacebookAuth() = facebookAuth

    override fun getEmailAuthInteractor(): EmailAuthInteractor = emailAuthInteractor
}
