/*
 * Supplies an AuthConfig straight from AuthModule.provideAuthConfig and needs no other dependency.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.data.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModuleProvideAuthConfigFactory implements Factory<AuthConfig> {
    private final AuthModule module;

    public AuthModuleProvideAuthConfigFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public AuthConfig get() {
        return provideAuthConfig(module);
    }

    public static AuthModuleProvideAuthConfigFactory create(AuthModule module) {
        return new AuthModuleProvideAuthConfigFactory(module);
    }

    public static AuthConfig provideAuthConfig(AuthModule instance) {
        // Each call yields a new AuthConfig, since the module method constructs one every time; a
        // null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig());
    }
}
