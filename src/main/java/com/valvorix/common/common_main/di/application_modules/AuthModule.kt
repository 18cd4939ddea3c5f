/*
 * Creates the auth objects from one another: the config first, then a client from it, a manager
 * from the client, and a logout handler from a config.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.core.core_auth.data.AuthClient
import com.valvorix.core.core_auth.data.AuthConfig
import com.valvorix.core.core_auth.data.AuthManager
import com.valvorix.core.core_auth.data.LogoutHandler

class AuthModule {
    fun provideAuthConfig(): AuthConfig = AuthConfig()

    fun provideAuthClient(authConfig: AuthConfig): AuthClient = AuthClient(authConfig)

    fun provideAuthManager(authClient: AuthClient): AuthManager = AuthManager(authClient)

    fun provideLogoutHandler(authConfig: AuthConfig): LogoutHandler = LogoutHandler(authConfig)
}
