/*
 * Maps MatchesRepositoryImpl to the MatchesRepository interface for consumers: get() takes an
 * implementation from the provider, and CommonMainModule.bindMatchesRepository returns that same
 * object under the interface type.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindMatchesRepositoryFactory implements Factory<MatchesRepository> {
    private final CommonMainModule module;
    /**
     * Held as a Provider rather than an instance, so the implementation is requested only when
     * get() runs, not when this factory is created.
     */
    private final Provider<MatchesRepositoryImpl> matchesRepositoryImplProvider;

    public CommonMainModuleBindMatchesRepositoryFactory(CommonMainModule module, Provider<MatchesRepositoryImpl> matchesRepositoryImplProvider) {
        this.module = module;
        this.matchesRepositoryImplProvider = matchesRepositoryImplProvider;
    }

    @Override
    public MatchesRepository get() {
        return bindMatchesRepository(module, matchesRepositoryImplProvider.get());
    }

    public static CommonMainModuleBindMatchesRepositoryFactory create(CommonMainModule module, Provider<MatchesRepositoryImpl> matchesRepositoryImplProvider) {
        return new CommonMainModuleBindMatchesRepositoryFactory(module, matchesRepositoryImplProvider);
    }

    public static MatchesRepository bindMatchesRepository(CommonMainModule instance, MatchesRepositoryImpl matchesRepositoryImpl) {
        // Rejects a null module result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindMatchesRepository(matchesRepositoryImpl));
    }
}
