/*
 * Supplies MatchDependencies by resolving eight providers (settings, user data, API client,
 * resources, analytics, tags, local storage and a ResultHandler) and handing them, with a
 * DependenciesModule, to its provideMatchDependencies. Providers are only stored at construction.
 * Each get() resolves them all afresh and routes through the static provideMatchDependencies,
 * which rejects a null module result, so this class never caches or returns null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.match.feature_match_home.di.MatchDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it acts as a javax.inject Provider of MatchDependencies, with a
 * new module call on each get().
 */
public final class DependenciesModuleProvideMatchDependenciesFactory implements Factory<MatchDependencies> {
    /**
     * Called last in provideMatchDependencies. Because no null check happens at construction, a
     * null module only fails inside get(), after all eight providers have run.
     */
    private final DependenciesModule module;
    private final Provider<SettingsLocalSource> settingsProvider;
    /**
     * Despite its name, this provider yields UserDataLocalSource, which the module receives as
     * userRepository.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<TagsRepository> tagsRepositoryProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Typed ResultHandler, and forwarded to the module as errorHandler.
     */
    private final Provider<ResultHandler> errorHandlerProvider;

    /**
     * Records references without calling any provider. The eight Provider types are all distinct,
     * so misordered arguments fail to compile.
     */
    public DependenciesModuleProvideMatchDependenciesFactory(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MatchDependencies get() {
        // Evaluated left to right from settings to the result handler. An exception from any
        // provider aborts the rest, and the module method is not reached.
        return provideMatchDependencies(module, settingsProvider.get(), userRepositoryProvider.get(), apiClientProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), tagsRepositoryProvider.get(), localStorageProvider.get(), errorHandlerProvider.get());
    }

    public static DependenciesModuleProvideMatchDependenciesFactory create(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider) {
        // Static equivalent of the constructor, with identical parameter order and no added
        // checks.
        return new DependenciesModuleProvideMatchDependenciesFactory(module, settingsProvider, userRepositoryProvider, apiClientProvider, resourceManagerProvider, analyticsProvider, tagsRepositoryProvider, localStorageProvider, errorHandlerProvider);
    }

    public static MatchDependencies provideMatchDependencies(DependenciesModule instance, SettingsLocalSource settings, UserDataLocalSource userRepository, ApiClient apiClient, ResourceManager resourceManager, AnalyticsTracker analytics, TagsRepository tagsRepository, LocalStorage localStorage, ResultHandler errorHandler) {
        // Passes the instances straight through to the module. checkNotNullFromProvides throws
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchDependencies(settings, userRepository, apiClient, resourceManager, analytics, tagsRepository, localStorage, errorHandler));
    }
}
