/*
 * Supplies a TagCareerDependencies object by pulling six services from their Providers and passing
 * them to TagsHeaderModule.provideTagCareerDependencies. The module and Providers are fixed at
 * construction; each get() asks every Provider again and calls the module again, so each call
 * yields a new dependencies object. The static provideTagCareerDependencies lets a caller with
 * ready instances skip the Providers, and create only wraps the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory is a Provider, so this can stand wherever a Provider<TagCareerDependencies> is expected.
 */
public final class TagsHeaderModuleProvideTagCareerDependenciesFactory implements Factory<TagCareerDependencies> {
    /**
     * The shared module instance; TagsHeaderModule keeps no state, so it only routes the call.
     */
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<LocalStorage> localStorageProvider;

    public TagsHeaderModuleProvideTagCareerDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<LocalStorage> localStorageProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public TagCareerDependencies get() {
        // Arguments are evaluated left to right, so Providers are asked in the module's parameter
        // order and an exception from one leaves the later ones uncalled.
        return provideTagCareerDependencies(module, apiClientProvider.get(), analyticsProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), localStorageProvider.get());
    }

    public static TagsHeaderModuleProvideTagCareerDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<LocalStorage> localStorageProvider) {
        return new TagsHeaderModuleProvideTagCareerDependenciesFactory(module, apiClientProvider, analyticsProvider, userRepositoryProvider, settingsProvider, resourceManagerProvider, localStorageProvider);
    }

    /**
     * Each parameter feeds the module argument of the same type; the six types are distinct, so
     * two swapped arguments would not compile.
     */
    public static TagCareerDependencies provideTagCareerDependencies(TagsHeaderModule instance, ApiClient apiClient, AnalyticsTracker analytics, UserDataLocalSource userRepository, SettingsLocalSource settings, ResourceManager resourceManager, LocalStorage localStorage) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTagCareerDependencies(apiClient, analytics, userRepository, settings, resourceManager, localStorage));
    }
}
