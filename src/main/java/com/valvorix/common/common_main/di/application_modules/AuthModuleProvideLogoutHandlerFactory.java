/*
 * Supplies a LogoutHandler, built by AuthModule.provideLogoutHandler from an AuthConfig taken from
 * its provider.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.data.AuthConfig;
import com.valvorix.core.core_auth.data.LogoutHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModuleProvideLogoutHandlerFactory implements Factory<LogoutHandler> {
    private final AuthModule module;
    private final Provider<AuthConfig> authConfigProvider;

    public AuthModuleProvideLogoutHandlerFactory(AuthModule module, Provider<AuthConfig> authConfigProvider) {
        this.module = module;
        this.authConfigProvider = authConfigProvider;
    }

    @Override
    public LogoutHandler get() {
        // The config provider is asked on each call, and the module builds a new LogoutHandler
        // every time.
        return provideLogoutHandler(module, authConfigProvider.get());
    }

    public static AuthModuleProvideLogoutHandlerFactory create(AuthModule module, Provider<AuthConfig> authConfigProvider) {
        return new AuthModuleProvideLogoutHandlerFactory(module, authConfigProvider);
    }

    public static LogoutHandler provideLogoutHandler(AuthModule instance, AuthConfig authConfig) {
        // A null result from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLogoutHandler(authConfig));
    }
}
