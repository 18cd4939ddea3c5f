/*
 * Supplies TournamentsRepositoryImpl to the dependency graph. get() pulls an ApiClient, a
 * SettingsLocalSource and a UserDataLocalSource from their providers and passes them to
 * DependenciesModule.provideTournamentsRepository through the static helper below. Code that
 * already holds the three objects can call that helper directly, and both routes share the same
 * null check. Nothing is cached, so each get() calls the providers and the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.TournamentsRepositoryImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideTournamentsRepositoryFactory implements Factory<TournamentsRepositoryImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;

    public DependenciesModuleProvideTournamentsRepositoryFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public TournamentsRepositoryImpl get() {
        // Java evaluates the three get() calls left to right, in the same order as the module
        // method's parameters. All of them finish before the module is called.
        return provideTournamentsRepository(module, apiClientProvider.get(), settingsProvider.get(), userRepositoryProvider.get());
    }

    public static DependenciesModuleProvideTournamentsRepositoryFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        return new DependenciesModuleProvideTournamentsRepositoryFactory(module, apiClientProvider, settingsProvider, userRepositoryProvider);
    }

    public static TournamentsRepositoryImpl provideTournamentsRepository(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, UserDataLocalSource userRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideTournamentsRepository(apiClient, settings, userRepository));
    }
}
