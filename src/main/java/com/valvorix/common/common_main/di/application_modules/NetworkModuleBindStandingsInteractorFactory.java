/*
 * Serves StandingsInteractor to the graph: get() fetches a StandingsInteractorImpl and returns it
 * through NetworkModule.bindStandingsInteractor under the interface type. The module and the
 * provider are fixed at construction, through either the constructor or the static create. Nothing
 * the factory returns is stored, so whether the instance is shared is up to the provider.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.StandingsInteractorImpl;
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindStandingsInteractorFactory implements Factory<StandingsInteractor> {
    private final NetworkModule module;
    private final Provider<StandingsInteractorImpl> standingsInteractorImplProvider;

    public NetworkModuleBindStandingsInteractorFactory(NetworkModule module, Provider<StandingsInteractorImpl> standingsInteractorImplProvider) {
        this.module = module;
        this.standingsInteractorImplProvider = standingsInteractorImplProvider;
    }

    @Override
    public StandingsInteractor get() {
        return bindStandingsInteractor(module, standingsInteractorImplProvider.get());
    }

    public static NetworkModuleBindStandingsInteractorFactory create(NetworkModule module, Provider<StandingsInteractorImpl> standingsInteractorImplProvider) {
        return new NetworkModuleBindStandingsInteractorFactory(module, standingsInteractorImplProvider);
    }

    public static StandingsInteractor bindStandingsInteractor(NetworkModule instance, StandingsInteractorImpl standingsInteractorImpl) {
        // checkNotNullFromProvides throws NullPointerException if the bind yields null; otherwise
        // it returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(instance.bindStandingsInteractor(standingsInteractorImpl));
    }
}
