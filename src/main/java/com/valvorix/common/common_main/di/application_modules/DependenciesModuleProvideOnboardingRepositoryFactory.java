/*
 * Creates an OnboardingRepositoryImpl from an ApiClient and a SettingsLocalSource via
 * DependenciesModule.provideOnboardingRepository. get() resolves the two providers and delegates
 * to the static provideOnboardingRepository, and create() just calls the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.settings.data.OnboardingRepositoryImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideOnboardingRepositoryFactory implements Factory<OnboardingRepositoryImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideOnboardingRepositoryFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public OnboardingRepositoryImpl get() {
        // No user data source is involved here; only the API client and settings are looked up,
        // fresh on each call.
        return provideOnboardingRepository(module, apiClientProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideOnboardingRepositoryFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideOnboardingRepositoryFactory(module, apiClientProvider, settingsProvider);
    }

    public static OnboardingRepositoryImpl provideOnboardingRepository(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings) {
        // A null from the module is converted into a NullPointerException rather than returned.
        return Preconditions.checkNotNullFromProvides(instance.provideOnboardingRepository(apiClient, settings));
    }
}
