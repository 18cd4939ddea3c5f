/*
 * Builds a MatchInteractorImpl on demand by pulling an ApiClient, SettingsLocalSource and
 * UserDataLocalSource from their providers and passing them to
 * DependenciesModule.provideMatchInteractor. The container either constructs this factory directly
 * or through create(), then calls get(). get() delegates to the static provideMatchInteractor,
 * which can also be called without a factory instance. Nothing is cached here, so every get()
 * resolves all three providers again and invokes the module anew.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.MatchInteractorImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideMatchInteractorFactory implements Factory<MatchInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;

    public DependenciesModuleProvideMatchInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MatchInteractorImpl get() {
        // Providers are resolved left to right, in argument order, at the moment get() runs rather
        // than at construction.
        return provideMatchInteractor(module, apiClientProvider.get(), settingsProvider.get(), userRepositoryProvider.get());
    }

    public static DependenciesModuleProvideMatchInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        return new DependenciesModuleProvideMatchInteractorFactory(module, apiClientProvider, settingsProvider, userRepositoryProvider);
    }

    public static MatchInteractorImpl provideMatchInteractor(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, UserDataLocalSource userRepository) {
        // A null from the module method is turned into a NullPointerException here, so callers of
        // get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchInteractor(apiClient, settings, userRepository));
    }
}
