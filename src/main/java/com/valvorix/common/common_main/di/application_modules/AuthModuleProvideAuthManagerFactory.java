/*
 * Supplies an AuthManager, built by AuthModule.provideAuthManager from an AuthClient taken from
 * its provider.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.data.AuthClient;
import com.valvorix.core.core_auth.data.AuthManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthModuleProvideAuthManagerFactory implements Factory<AuthManager> {
    private final AuthModule module;
    private final Provider<AuthClient> authClientProvider;

    public AuthModuleProvideAuthManagerFactory(AuthModule module, Provider<AuthClient> authClientProvider) {
        this.module = module;
        this.authClientProvider = authClientProvider;
    }

    @Override
    public AuthManager get() {
        // The client is requested on each call, and the module wraps it in a new AuthManager each
        // time.
        return provideAuthManager(module, authClientProvider.get());
    }

    public static AuthModuleProvideAuthManagerFactory create(AuthModule module, Provider<AuthClient> authClientProvider) {
        return new AuthModuleProvideAuthManagerFactory(module, authClientProvider);
    }

    public static AuthManager provideAuthManager(AuthModule instance, AuthClient authClient) {
        // A null result from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(authClient));
    }
}
