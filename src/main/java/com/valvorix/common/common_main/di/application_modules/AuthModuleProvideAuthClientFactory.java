/*
 * Supplies an AuthClient by taking an AuthConfig from its provider and passing it to
 * AuthModule.provideAuthClient.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.data.AuthClient;
import com.valvorix.core.core_auth.data.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModuleProvideAuthClientFactory implements Factory<AuthClient> {
    private final AuthModule module;
    private final Provider<AuthConfig> authConfigProvider;

    public AuthModuleProvideAuthClientFactory(AuthModule module, Provider<AuthConfig> authConfigProvider) {
        this.module = module;
        this.authConfigProvider = authConfigProvider;
    }

    @Override
    public AuthClient get() {
        // Asks the config provider on every call, so each get builds a new client from whatever
        // config that provider returns.
        return provideAuthClient(module, authConfigProvider.get());
    }

    public static AuthModuleProvideAuthClientFactory create(AuthModule module, Provider<AuthConfig> authConfigProvider) {
        return new AuthModuleProvideAuthClientFactory(module, authConfigProvider);
    }

    public static AuthClient provideAuthClient(AuthModule instance, AuthConfig authConfig) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthClient(authConfig));
    }
}
