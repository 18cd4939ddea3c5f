package com.valvorix.core.core_auth.domain.interactor.auth

interface AuthInteractor

interface AuthProvider

class AuthInteractorImpl : AuthInteractor, AuthProvider
