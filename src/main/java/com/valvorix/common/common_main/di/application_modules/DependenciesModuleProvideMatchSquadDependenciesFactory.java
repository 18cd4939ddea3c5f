/*
 * Produces MatchSquadDependencies from an ApiClient, LocalStorage, UserDataLocalSource and
 * SettingsLocalSource by calling DependenciesModule.provideMatchSquadDependencies. Providers are
 * stored as given and resolved lazily inside get(), which forwards to the static
 * provideMatchSquadDependencies; create() simply constructs the factory. The four inputs travel in
 * one fixed order from constructor fields through get() to the module call, so that order must
 * stay aligned with the module method's signature.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideMatchSquadDependenciesFactory implements Factory<MatchSquadDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideMatchSquadDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MatchSquadDependencies get() {
        // Every call resolves the four providers fresh and calls the module again. Any reuse of
        // the result depends on the providers and the module, not on this class.
        return provideMatchSquadDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideMatchSquadDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideMatchSquadDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, settingsProvider);
    }

    public static MatchSquadDependencies provideMatchSquadDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, SettingsLocalSource settings) {
        // A null returned by the module raises a NullPointerException here, so get() only ever
        // returns a non-null value.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchSquadDependencies(apiClient, localStorage, userRepository, settings));
    }
}
