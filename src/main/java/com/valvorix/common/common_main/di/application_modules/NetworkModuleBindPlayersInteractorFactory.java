/*
 * Provides PlayersInteractor by taking a PlayersInteractorImpl from its provider and passing it to
 * NetworkModule.bindPlayersInteractor, which gives back the same object as the interface.
 * Construction only stores references; the provider is first consulted when get() runs, and again
 * on every later call.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.PlayersInteractorImpl;
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindPlayersInteractorFactory implements Factory<PlayersInteractor> {
    private final NetworkModule module;
    private final Provider<PlayersInteractorImpl> playersInteractorImplProvider;

    public NetworkModuleBindPlayersInteractorFactory(NetworkModule module, Provider<PlayersInteractorImpl> playersInteractorImplProvider) {
        this.module = module;
        this.playersInteractorImplProvider = playersInteractorImplProvider;
    }

    @Override
    public PlayersInteractor get() {
        // Delegates to the static method, so the instance path and the direct static path share
        // one null check.
        return bindPlayersInteractor(module, playersInteractorImplProvider.get());
    }

    public static NetworkModuleBindPlayersInteractorFactory create(NetworkModule module, Provider<PlayersInteractorImpl> playersInteractorImplProvider) {
        return new NetworkModuleBindPlayersInteractorFactory(module, playersInteractorImplProvider);
    }

    public static PlayersInteractor bindPlayersInteractor(NetworkModule instance, PlayersInteractorImpl playersInteractorImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindPlayersInteractor(playersInteractorImpl));
    }
}
