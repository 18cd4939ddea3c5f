/*
 * Produces an AuthApi from AuthDependencies by calling CommonMainModule.bindAuthApi, which
 * constructs an AuthComponent around them.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_auth.di.AuthDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindAuthApiFactory implements Factory<AuthApi> {
    private final CommonMainModule module;
    private final Provider<AuthDependencies> authDependenciesProvider;

    public CommonMainModuleBindAuthApiFactory(CommonMainModule module, Provider<AuthDependencies> authDependenciesProvider) {
        this.module = module;
        this.authDependenciesProvider = authDependenciesProvider;
    }

    @Override
    public AuthApi get() {
        // Because bindAuthApi builds a new AuthComponent per call and this class stores no result,
        // every get() yields a separate component, even when the dependencies provider returns the
        // same object.
        return bindAuthApi(module, authDependenciesProvider.get());
    }

    public static CommonMainModuleBindAuthApiFactory create(CommonMainModule module, Provider<AuthDependencies> authDependenciesProvider) {
        return new CommonMainModuleBindAuthApiFactory(module, authDependenciesProvider);
    }

    public static AuthApi bindAuthApi(CommonMainModule instance, AuthDependencies authDependencies) {
        return Preconditions.checkNotNullFromProvides(instance.bindAuthApi(authDependencies));
    }
}
