/*
 * Backs TournamentsInteractor injection by pulling a TournamentsInteractorImpl from its provider
 * and returning it through NetworkModule.bindTournamentsInteractor under the interface type. It
 * handles the interactor, which is a separate type from the TournamentsRepositoryImpl supplied by
 * DependenciesModuleProvideTournamentsRepositoryFactory. Both get() and the static helper end in
 * the same null check.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.TournamentsInteractorImpl;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindTournamentsInteractorFactory implements Factory<TournamentsInteractor> {
    private final NetworkModule module;
    private final Provider<TournamentsInteractorImpl> tournamentsInteractorImplProvider;

    public NetworkModuleBindTournamentsInteractorFactory(NetworkModule module, Provider<TournamentsInteractorImpl> tournamentsInteractorImplProvider) {
        this.module = module;
        this.tournamentsInteractorImplProvider = tournamentsInteractorImplProvider;
    }

    @Override
    public TournamentsInteractor get() {
        // The provider is consulted on each call; this factory never keeps an earlier result.
        return bindTournamentsInteractor(module, tournamentsInteractorImplProvider.get());
    }

    public static NetworkModuleBindTournamentsInteractorFactory create(NetworkModule module, Provider<TournamentsInteractorImpl> tournamentsInteractorImplProvider) {
        return new NetworkModuleBindTournamentsInteractorFactory(module, tournamentsInteractorImplProvider);
    }

    public static TournamentsInteractor bindTournamentsInteractor(NetworkModule instance, TournamentsInteractorImpl tournamentsInteractorImpl) {
        // Throws NullPointerException rather than returning null.
        return Preconditions.checkNotNullFromProvides(instance.bindTournamentsInteractor(tournamentsInteractorImpl));
    }
}
