package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.TagsRepositoryImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideTagsRepositoryFactory implements Factory<TagsRepositoryImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideTagsRepositoryFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public TagsRepositoryImpl get() {
        // Nothing is cached, so each get() returns whatever the module produces on that call.
        return provideTagsRepository(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideTagsRepositoryFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        // Static creator, the same as calling the constructor with the same arguments.
        return new DependenciesModuleProvideTagsRepositoryFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider);
    }

    public static TagsRepositoryImpl provideTagsRepository(DependenciesModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings) {
        // checkNotNullFromProvides throws NullPointerException if provideTagsRepository returns
        // null, which keeps null out of the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideTagsRepository(apiClient, userRepository, settings));
    }
}
