/*
 * Turns a MatchInteractorImpl from its provider into the MatchInteractor that dependents receive,
 * by calling NetworkModule.bindMatchInteractor. Both get() and the static bindMatchInteractor end
 * in the same null-checked module call, so they behave identically for a given implementation
 * object.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.MatchInteractorImpl;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindMatchInteractorFactory implements Factory<MatchInteractor> {
    private final NetworkModule module;
    private final Provider<MatchInteractorImpl> matchInteractorImplProvider;

    public NetworkModuleBindMatchInteractorFactory(NetworkModule module, Provider<MatchInteractorImpl> matchInteractorImplProvider) {
        this.module = module;
        this.matchInteractorImplProvider = matchInteractorImplProvider;
    }

    @Override
    public MatchInteractor get() {
        // The provider is read on every call; this factory adds no caching of its own.
        return bindMatchInteractor(module, matchInteractorImplProvider.get());
    }

    public static NetworkModuleBindMatchInteractorFactory create(NetworkModule module, Provider<MatchInteractorImpl> matchInteractorImplProvider) {
        return new NetworkModuleBindMatchInteractorFactory(module, matchInteractorImplProvider);
    }

    public static MatchInteractor bindMatchInteractor(NetworkModule instance, MatchInteractorImpl matchInteractorImpl) {
        // NullPointerException is thrown here on a null result.
        return Preconditions.checkNotNullFromProvides(instance.bindMatchInteractor(matchInteractorImpl));
    }
}
