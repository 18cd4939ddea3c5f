/*
 * Exposes TeamsRepositoryImpl as TeamsRepository. get() takes the implementation from its provider
 * and hands it to NetworkModule.bindTeamsInteractor, which returns it as the repository interface.
 * Every call goes back to the provider, since no result is held here.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl;
import com.valvorix.common.common_bl.teams.domain.TeamsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindTeamsInteractorFactory implements Factory<TeamsRepository> {
    private final NetworkModule module;
    /**
     * Read once per get(); whatever it returns is what callers receive, only retyped.
     */
    private final Provider<TeamsRepositoryImpl> teamsInteractorImplProvider;

    public NetworkModuleBindTeamsInteractorFactory(NetworkModule module, Provider<TeamsRepositoryImpl> teamsInteractorImplProvider) {
        this.module = module;
        this.teamsInteractorImplProvider = teamsInteractorImplProvider;
    }

    @Override
    public TeamsRepository get() {
        return bindTeamsInteractor(module, teamsInteractorImplProvider.get());
    }

    public static NetworkModuleBindTeamsInteractorFactory create(NetworkModule module, Provider<TeamsRepositoryImpl> teamsInteractorImplProvider) {
        return new NetworkModuleBindTeamsInteractorFactory(module, teamsInteractorImplProvider);
    }

    public static TeamsRepository bindTeamsInteractor(NetworkModule instance, TeamsRepositoryImpl teamsInteractorImpl) {
        // A null result becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindTeamsInteractor(teamsInteractorImpl));
    }
}
