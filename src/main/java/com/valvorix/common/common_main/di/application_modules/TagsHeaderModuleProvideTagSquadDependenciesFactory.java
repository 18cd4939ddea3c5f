/*
 * Supplies a TagSquadDependencies object: on each get() it asks seven Providers for their current
 * instances and hands them to TagsHeaderModule.provideTagSquadDependencies, which wraps them
 * together with a navigator derived from apiClient. Because nothing is cached, each call builds a
 * new dependencies object, while the module and Providers stay fixed from construction. create
 * only forwards to the constructor, and the static provideTagSquadDependencies lets a caller pass
 * ready instances directly.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tag_squad.di.TagSquadDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Being a Factory, and so a Provider, it can serve any Provider<TagSquadDependencies> slot.
 */
public final class TagsHeaderModuleProvideTagSquadDependenciesFactory implements Factory<TagSquadDependencies> {
    /**
     * Shared across calls; TagsHeaderModule keeps no fields, so it carries nothing between them.
     */
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Supplies the tournaments interactor that the squad object returns unchanged.
     */
    private final Provider<TournamentsInteractor> tournamentsInteractorProvider;

    public TagsHeaderModuleProvideTagSquadDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResultHandler> errorHandlerProvider, Provider<LocalStorage> localStorageProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.localStorageProvider = localStorageProvider;
        this.tournamentsInteractorProvider = tournamentsInteractorProvider;
    }

    /**
     * Each Provider is asked once per call, left to right in the module's parameter order; if one
     * throws, the rest are not asked and nothing is returned.
     */
    @Override
    public TagSquadDependencies get() {
        return provideTagSquadDependencies(module, apiClientProvider.get(), analyticsProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), errorHandlerProvider.get(), localStorageProvider.get(), tournamentsInteractorProvider.get());
    }

    /**
     * Stores the Providers without calling any of them.
     */
    public static TagsHeaderModuleProvideTagSquadDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResultHandler> errorHandlerProvider, Provider<LocalStorage> localStorageProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider) {
        return new TagsHeaderModuleProvideTagSquadDependenciesFactory(module, apiClientProvider, analyticsProvider, userRepositoryProvider, settingsProvider, errorHandlerProvider, localStorageProvider, tournamentsInteractorProvider);
    }

    /**
     * Parameter types are all distinct, so a swap of two arguments is a compile error rather than
     * a silent mix-up.
     */
    public static TagSquadDependencies provideTagSquadDependencies(TagsHeaderModule instance, ApiClient apiClient, AnalyticsTracker analytics, UserDataLocalSource userRepository, SettingsLocalSource settings, ResultHandler errorHandler, LocalStorage localStorage, TournamentsInteractor tournamentsInteractor) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideTagSquadDependencies(apiClient, analytics, userRepository, settings, errorHandler, localStorage, tournamentsInteractor));
    }
}
