/*
 * Supplies a ClubFeedInteractor by routing a ClubFeedInteractorImpl, fetched from its Provider,
 * through NetworkModule.bindClubFeedInteractor. create and the constructor only store the two
 * arguments; the work happens in get(), which delegates to the static bindClubFeedInteractor so
 * callers holding an Impl can skip the Provider.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.ClubFeedInteractorImpl;
import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule implements Factory<ClubFeedInteractor> {
    private final NetworkModule module;
    private final Provider<ClubFeedInteractorImpl> clubFeedInteractorImplProvider;

    public StorageModule(NetworkModule module, Provider<ClubFeedInteractorImpl> clubFeedInteractorImplProvider) {
        this.module = module;
        this.clubFeedInteractorImplProvider = clubFeedInteractorImplProvider;
    }

    @Override
    public ClubFeedInteractor get() {
        return bindClubFeedInteractor(module, clubFeedInteractorImplProvider.get());
    }

    public static StorageModule create(NetworkModule module, Provider<ClubFeedInteractorImpl> clubFeedInteractorImplProvider) {
        return new StorageModule(module, clubFeedInteractorImplProvider);
    }

    public static ClubFeedInteractor bindClubFeedInteractor(NetworkModule instance, ClubFeedInteractorImpl clubFeedInteractorImpl) {
        // A null from the module is turned into a NullPointerException by checkNotNullFromProvides
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.bindClubFeedInteractor(clubFeedInteractorImpl));
    }
}
