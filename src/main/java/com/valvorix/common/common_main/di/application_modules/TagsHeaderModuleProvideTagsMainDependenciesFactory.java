/*
 * Supplies TagsMainDependencies by resolving four providers and passing them to
 * TagsHeaderModule.provideTagsMainDependencies. The constructor defers all work, and each get()
 * resolves the providers once and calls the module again. A null result fails fast with a
 * NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tags_main.di.TagsMainDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagsHeaderModuleProvideTagsMainDependenciesFactory implements Factory<TagsMainDependencies> {
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LocalStorage> localStorageProvider;

    /**
     * Stores the providers without calling them, so wiring the graph does not build any of these
     * dependencies.
     */
    public TagsHeaderModuleProvideTagsMainDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public TagsMainDependencies get() {
        // Resolves the API client, user data, settings and local storage in that order. A provider
        // that throws aborts the call before the module runs.
        return provideTagsMainDependencies(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), localStorageProvider.get());
    }

    /**
     * Static counterpart of the constructor, used by the component; its parameter order follows
     * the module method.
     */
    public static TagsHeaderModuleProvideTagsMainDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider) {
        return new TagsHeaderModuleProvideTagsMainDependenciesFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider, localStorageProvider);
    }

    /**
     * Lets callers pass resolved values directly. checkNotNullFromProvides throws
     * NullPointerException if the module yields null.
     */
    public static TagsMainDependencies provideTagsMainDependencies(TagsHeaderModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, LocalStorage localStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideTagsMainDependencies(apiClient, userRepository, settings, localStorage));
    }
}
