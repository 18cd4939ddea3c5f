/*
 * Yields MatchTableDependencies built by DependenciesModule.provideMatchTableDependencies from an
 * ApiClient, LocalStorage, UserDataLocalSource and SettingsLocalSource. Its inputs and their order
 * are the same as the squad factory's, but it calls a different module method. Construction only
 * captures the providers. get() resolves them on each call and routes through the static
 * provideMatchTableDependencies, whose null check guards the result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideMatchTableDependenciesFactory implements Factory<MatchTableDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideMatchTableDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MatchTableDependencies get() {
        // No result is kept between calls; two get() calls mean two provider lookups per input and
        // two module invocations.
        return provideMatchTableDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
    }

    /**
     * create() adds nothing beyond the constructor and takes the same five arguments in the same
     * order.
     */
    public static DependenciesModuleProvideMatchTableDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideMatchTableDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, settingsProvider);
    }

    public static MatchTableDependencies provideMatchTableDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, SettingsLocalSource settings) {
        // Turns a null from the module into a NullPointerException, so the table feature never
        // receives a null bundle.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchTableDependencies(apiClient, localStorage, userRepository, settings));
    }
}
