/*
 * Supplies a ClubInteractorImpl built by DependenciesModule.provideClubInteractor from an
 * ApiClient, a SettingsLocalSource and a UserDataLocalSource, each pulled from its provider at the
 * moment get runs. The factory keeps only those providers and the module, caches nothing, and
 * rejects a null result with a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.data.ClubInteractorImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideClubInteractorFactory implements Factory<ClubInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    /**
     * userRepositoryProvider yields a UserDataLocalSource, which is the third argument to the
     * module method.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;

    public DependenciesModuleProvideClubInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ClubInteractorImpl get() {
        // Because the providers are resolved on every call, two calls may return distinct
        // ClubInteractorImpl objects unless the providers or the module return shared ones.
        return provideClubInteractor(module, apiClientProvider.get(), settingsProvider.get(), userRepositoryProvider.get());
    }

    public static DependenciesModuleProvideClubInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        return new DependenciesModuleProvideClubInteractorFactory(module, apiClientProvider, settingsProvider, userRepositoryProvider);
    }

    /**
     * Usable without a factory instance, for example by a caller that already holds the three
     * resolved objects.
     */
    public static ClubInteractorImpl provideClubInteractor(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, UserDataLocalSource userRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideClubInteractor(apiClient, settings, userRepository));
    }
}
