/*
 * Supplies a GetCurrentUserIdInteractor by taking a GetCurrentUserIdInteractorImpl from its
 * Provider and passing it to NetworkModule.bindUserInteractor, whose return value is handed out
 * unchanged. Nothing is cached here, so every get() asks the Provider again and calls the module
 * again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindUserInteractorFactory implements Factory<GetCurrentUserIdInteractor> {
    private final NetworkModule module;
    private final Provider<GetCurrentUserIdInteractorImpl> userInteractorImplProvider;

    public NetworkModuleBindUserInteractorFactory(NetworkModule module, Provider<GetCurrentUserIdInteractorImpl> userInteractorImplProvider) {
        this.module = module;
        this.userInteractorImplProvider = userInteractorImplProvider;
    }

    @Override
    public GetCurrentUserIdInteractor get() {
        // Provider.get() runs first, so a failure there stops before the module is reached.
        return bindUserInteractor(module, userInteractorImplProvider.get());
    }

    public static NetworkModuleBindUserInteractorFactory create(NetworkModule module, Provider<GetCurrentUserIdInteractorImpl> userInteractorImplProvider) {
        return new NetworkModuleBindUserInteractorFactory(module, userInteractorImplProvider);
    }

    public static GetCurrentUserIdInteractor bindUserInteractor(NetworkModule instance, GetCurrentUserIdInteractorImpl userInteractorImpl) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.bindUserInteractor(userInteractorImpl));
    }
}
