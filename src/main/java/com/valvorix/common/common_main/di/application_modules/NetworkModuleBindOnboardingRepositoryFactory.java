/*
 * Backs the OnboardingRepository binding: each get() obtains an OnboardingRepositoryImpl and
 * returns it, via NetworkModule.bindOnboardingRepository, typed as OnboardingRepository. The
 * static create builds an instance from a module and a provider. The static
 * bindOnboardingRepository performs the conversion for a caller that already holds the
 * implementation.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.settings.data.OnboardingRepositoryImpl;
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkModuleBindOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
    private final NetworkModule module;
    /**
     * Looked up only inside get(), so constructing this factory never builds the repository.
     */
    private final Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

    public NetworkModuleBindOnboardingRepositoryFactory(NetworkModule module, Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider) {
        this.module = module;
        this.onboardingRepositoryImplProvider = onboardingRepositoryImplProvider;
    }

    @Override
    public OnboardingRepository get() {
        return bindOnboardingRepository(module, onboardingRepositoryImplProvider.get());
    }

    public static NetworkModuleBindOnboardingRepositoryFactory create(NetworkModule module, Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider) {
        return new NetworkModuleBindOnboardingRepositoryFactory(module, onboardingRepositoryImplProvider);
    }

    public static OnboardingRepository bindOnboardingRepository(NetworkModule instance, OnboardingRepositoryImpl onboardingRepositoryImpl) {
        // Rejects a null module result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.bindOnboardingRepository(onboardingRepositoryImpl));
    }
}
