package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.data.ProfileInteractorImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideProfileInteractorFactory implements Factory<ProfileInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    /**
     * The parameter order here is user data source, api client, settings, which differs from the
     * repository factories beside it. It follows the order of the module method's parameters.
     */
    public DependenciesModuleProvideProfileInteractorFactory(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ProfileInteractorImpl get() {
        // The providers are resolved on every call, in the order shown, and nothing is retained
        // between calls.
        return provideProfileInteractor(module, userRepositoryProvider.get(), apiClientProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideProfileInteractorFactory create(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideProfileInteractorFactory(module, userRepositoryProvider, apiClientProvider, settingsProvider);
    }

    public static ProfileInteractorImpl provideProfileInteractor(DependenciesModule instance, UserDataLocalSource userRepository, ApiClient apiClient, SettingsLocalSource settings) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException here
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(userRepository, apiClient, settings));
    }
}
