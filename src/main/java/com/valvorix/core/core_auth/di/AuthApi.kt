package com.valvorix.core.core_auth.di

import com.valvorix.core.core_auth.data.facebook.FacebookAuth
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractorImpl
import com.valvorix.core.core_auth.domain.interactor.auth.AuthProvider
import com.valvorix.core.core_auth.presentation.google.GoogleAuth

/**
 * What the auth feature gives the rest of the app.
 */
interface AuthApi {
    fun getAuthInteractor(): AuthInteractor

    fun getAuthProvider(): AuthProvider

    fun getGoogleAuth(): GoogleAuth

    fun getFacebookAuth(): FacebookAuth
}

class AuthComponent(val dependencies: AuthDependencies) : AuthApi {
    private val authInteractor = AuthInteractorImpl()
    private val googleAuth = GoogleAuth()
    private val facebookAuth = FacebookAuth()

    override fun getAuthInteractor(): AuthInteractor = authInteractor

    override fun getAuthProvider(): AuthProvider = authInteractor

    override fun getGoogleAuth() = googleAuth

    override fun getFacebookAuth() = facebookAuth
}
