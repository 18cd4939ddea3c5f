/*
 * Builds a PostsRepositoryImpl for the dependency graph by asking
 * DependenciesModule.providePostsRepository to construct it. get() first resolves the api client,
 * user data source and settings from their providers. It then passes them, with the module, to the
 * static providePostsRepository, which rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.PostsRepositoryImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvidePostsRepositoryFactory implements Factory<PostsRepositoryImpl> {
    /**
     * The module whose providePostsRepository method does the actual construction; every get()
     * goes through it.
     */
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvidePostsRepositoryFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PostsRepositoryImpl get() {
        // Arguments are evaluated left to right, so the api client is resolved first and settings
        // last. Nothing is kept between calls, so each get() asks the module again.
        return providePostsRepository(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvidePostsRepositoryFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvidePostsRepositoryFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider);
    }

    public static PostsRepositoryImpl providePostsRepository(DependenciesModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null repository from this factory.
        return Preconditions.checkNotNullFromProvides(instance.providePostsRepository(apiClient, userRepository, settings));
    }
}
