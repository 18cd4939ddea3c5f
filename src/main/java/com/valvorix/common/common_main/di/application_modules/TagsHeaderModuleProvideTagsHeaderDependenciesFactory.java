/*
 * Supplies TagsHeaderDependencies by resolving five providers (API client, local storage, user
 * data, settings, analytics) and passing them to TagsHeaderModule.provideTagsHeaderDependencies.
 * Providers are only stored at construction and are read on each get(). The module is called again
 * on every get() with no caching here. A null from the module is rejected with a
 * NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagsHeaderModuleProvideTagsHeaderDependenciesFactory implements Factory<TagsHeaderDependencies> {
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Keeps references only, so the dependencies behind these providers are not built until the
     * first get().
     */
    public TagsHeaderModuleProvideTagsHeaderDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TagsHeaderDependencies get() {
        // Arguments are evaluated in field order. LocalStorage is resolved before user data and
        // settings, and an exception from any provider ends the call early.
        return provideTagsHeaderDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }

    /**
     * Equivalent to the constructor and used by the component. The argument order matches the
     * module method's parameters.
     */
    public static TagsHeaderModuleProvideTagsHeaderDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new TagsHeaderModuleProvideTagsHeaderDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, settingsProvider, analyticsProvider);
    }

    /**
     * Callable with already-resolved values. checkNotNullFromProvides guarantees the result is
     * non-null, or else throws NullPointerException.
     */
    public static TagsHeaderDependencies provideTagsHeaderDependencies(TagsHeaderModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, SettingsLocalSource settings, AnalyticsTracker analytics) {
        return Preconditions.checkNotNullFromProvides(instance.provideTagsHeaderDependencies(apiClient, localStorage, userRepository, settings, analytics));
    }
}
