/*
 * Supplies a TagMatchesDependencies object by fetching eight services from their Providers and
 * passing them to TagsHeaderModule.provideTagMatchesDependencies, which wraps them in a new
 * object. Nothing is cached: every get() asks each Provider again and calls the module again. The
 * matches repository and navigator are not among the Providers, since the module's object derives
 * them from apiClient and settings when their getters run.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * As a Factory, which is a Provider, this can be used wherever a Provider<TagMatchesDependencies>
 * is expected.
 */
public final class TagsHeaderModuleProvideTagMatchesDependenciesFactory implements Factory<TagMatchesDependencies> {
    /**
     * Reused for every call; TagsHeaderModule has no fields, so sharing it carries no state
     * between calls.
     */
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<MatchInteractor> matchInteractorProvider;
    /**
     * The ContentSubscriptionManager Provider; the module exposes its instance through
     * getFavoritesInteractor.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;

    public TagsHeaderModuleProvideTagMatchesDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ResultHandler> errorHandlerProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.matchInteractorProvider = matchInteractorProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
    }

    /**
     * Fetches localStorage second, right after apiClient, matching this module method's parameter
     * order rather than the order used by sibling factories.
     */
    @Override
    public TagMatchesDependencies get() {
        // Java evaluates these calls left to right, so a Provider that throws stops the ones after
        // it from being asked.
        return provideTagMatchesDependencies(module, apiClientProvider.get(), localStorageProvider.get(), analyticsProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), matchInteractorProvider.get(), favoritesInteractorProvider.get());
    }

    /**
     * Only forwards to the constructor; no Provider is touched until get().
     */
    public static TagsHeaderModuleProvideTagMatchesDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ResultHandler> errorHandlerProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider) {
        return new TagsHeaderModuleProvideTagMatchesDependenciesFactory(module, apiClientProvider, localStorageProvider, analyticsProvider, settingsProvider, resourceManagerProvider, errorHandlerProvider, matchInteractorProvider, favoritesInteractorProvider);
    }

    /**
     * Usable without Providers when the caller already has all eight instances; the nine parameter
     * types are distinct, so a misplaced argument fails to compile.
     */
    public static TagMatchesDependencies provideTagMatchesDependencies(TagsHeaderModule instance, ApiClient apiClient, LocalStorage localStorage, AnalyticsTracker analytics, SettingsLocalSource settings, ResourceManager resourceManager, ResultHandler errorHandler, MatchInteractor matchInteractor, ContentSubscriptionManager favoritesInteractor) {
        // A null module result would surface here as a NullPointerException from
        // checkNotNullFromProvides instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideTagMatchesDependencies(apiClient, localStorage, analytics, settings, resourceManager, errorHandler, matchInteractor, favoritesInteractor));
    }
}
