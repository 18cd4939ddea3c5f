/*
 * Makes GetCurrentUserIdInteractorImpl available to the graph by calling
 * DependenciesModule.provideUserInteractor with a UserDataLocalSource, an ApiClient and a
 * SettingsLocalSource taken from providers. Unlike the neighbouring factories, the user data
 * source comes first here, because the fields, constructor, create and the static helper all
 * follow the module method's parameter order. get() stores nothing, so each call resolves all
 * three dependencies anew.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideUserInteractorFactory implements Factory<GetCurrentUserIdInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideUserInteractorFactory(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public GetCurrentUserIdInteractorImpl get() {
        // The three providers are read in field order, user data first, and all reads finish
        // before the module method runs.
        return provideUserInteractor(module, userRepositoryProvider.get(), apiClientProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideUserInteractorFactory create(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideUserInteractorFactory(module, userRepositoryProvider, apiClientProvider, settingsProvider);
    }

    public static GetCurrentUserIdInteractorImpl provideUserInteractor(DependenciesModule instance, UserDataLocalSource userRepository, ApiClient apiClient, SettingsLocalSource settings) {
        // Fails with NullPointerException instead of returning null if the module yields no
        // interactor.
        return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(userRepository, apiClient, settings));
    }
}
