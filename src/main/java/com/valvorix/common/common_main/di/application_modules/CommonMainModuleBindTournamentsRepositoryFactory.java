/*
 * Provides TournamentsRepository from TournamentsRepositoryImpl: get() pulls the implementation
 * from the held provider, and CommonMainModule.bindTournamentsRepository hands back that same
 * object under the interface type. The static helper performs the module call and the null check,
 * so get() and direct callers of the helper behave identically.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.TournamentsRepositoryImpl;
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindTournamentsRepositoryFactory implements Factory<TournamentsRepository> {
    private final CommonMainModule module;
    /**
     * Kept as a Provider so each get() can obtain the implementation anew; the factory itself
     * holds no repository.
     */
    private final Provider<TournamentsRepositoryImpl> tournamentsRepositoryImplProvider;

    public CommonMainModuleBindTournamentsRepositoryFactory(CommonMainModule module, Provider<TournamentsRepositoryImpl> tournamentsRepositoryImplProvider) {
        this.module = module;
        this.tournamentsRepositoryImplProvider = tournamentsRepositoryImplProvider;
    }

    @Override
    public TournamentsRepository get() {
        return bindTournamentsRepository(module, tournamentsRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindTournamentsRepositoryFactory create(CommonMainModule module, Provider<TournamentsRepositoryImpl> tournamentsRepositoryImplProvider) {
        return new CommonMainModuleBindTournamentsRepositoryFactory(module, tournamentsRepositoryImplProvider);
    }

    public static TournamentsRepository bindTournamentsRepository(CommonMainModule instance, TournamentsRepositoryImpl tournamentsRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindTournamentsRepository(tournamentsRepositoryImpl));
    }
}
