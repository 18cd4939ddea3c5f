/*
 * Builds a PlayersInteractorImpl by passing an ApiClient, SettingsLocalSource and
 * UserDataLocalSource to DependenciesModule.providePlayersInteractor. It mirrors the match
 * interactor factory, with the same three inputs in the same order. The constructor only saves
 * providers. get() resolves them and forwards to the static providePlayersInteractor, which can
 * also be called with values already in hand.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.PlayersInteractorImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvidePlayersInteractorFactory implements Factory<PlayersInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;

    public DependenciesModuleProvidePlayersInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PlayersInteractorImpl get() {
        // Settings come before the user source here, opposite to the repository factories. Each
        // call re-resolves all three and calls the module again.
        return providePlayersInteractor(module, apiClientProvider.get(), settingsProvider.get(), userRepositoryProvider.get());
    }

    public static DependenciesModuleProvidePlayersInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        return new DependenciesModuleProvidePlayersInteractorFactory(module, apiClientProvider, settingsProvider, userRepositoryProvider);
    }

    public static PlayersInteractorImpl providePlayersInteractor(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, UserDataLocalSource userRepository) {
        // Null results from the module are rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePlayersInteractor(apiClient, settings, userRepository));
    }
}
