/*
 * Hands out the ClubInteractor binding. get() resolves a ClubInteractorImpl from its provider and
 * passes it through NetworkModule.bindClubInteractor, which returns the same object typed as the
 * interface. No result is kept, so each get() asks the provider again, and the provider's own
 * scoping decides whether the instance is shared.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.ClubInteractorImpl;
import com.valvorix.common.common_bl.sport.domain.ClubInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindClubInteractorFactory implements Factory<ClubInteractor> {
    private final NetworkModule module;
    private final Provider<ClubInteractorImpl> clubInteractorImplProvider;

    public NetworkModuleBindClubInteractorFactory(NetworkModule module, Provider<ClubInteractorImpl> clubInteractorImplProvider) {
        this.module = module;
        this.clubInteractorImplProvider = clubInteractorImplProvider;
    }

    @Override
    public ClubInteractor get() {
        return bindClubInteractor(module, clubInteractorImplProvider.get());
    }

    public static NetworkModuleBindClubInteractorFactory create(NetworkModule module, Provider<ClubInteractorImpl> clubInteractorImplProvider) {
        return new NetworkModuleBindClubInteractorFactory(module, clubInteractorImplProvider);
    }

    public static ClubInteractor bindClubInteractor(NetworkModule instance, ClubInteractorImpl clubInteractorImpl) {
        // A null from the module call is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindClubInteractor(clubInteractorImpl));
    }
}
