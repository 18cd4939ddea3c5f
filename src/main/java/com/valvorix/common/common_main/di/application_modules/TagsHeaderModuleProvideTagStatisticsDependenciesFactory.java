/*
 * Supplies a TagStatisticsDependencies object by pulling eight services from their Providers and
 * handing them to TagsHeaderModule.provideTagStatisticsDependencies, which returns them through
 * plain getters with no navigator. The module and Providers are set once at construction; every
 * get() re-asks each Provider and calls the module again, so callers receive a new object each
 * time. The static provideTagStatisticsDependencies performs the same call for a caller that
 * already holds the instances.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamsRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Since Factory is a Provider, this fits any Provider<TagStatisticsDependencies> slot.
 */
public final class TagsHeaderModuleProvideTagStatisticsDependenciesFactory implements Factory<TagStatisticsDependencies> {
    /**
     * One module instance serves all calls; it has no fields, so calls share no state through it.
     */
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Settings comes before userRepository here, matching the module method, whereas the career
     * and squad factories take userRepository first.
     */
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<TournamentsInteractor> tournamentsInteractorProvider;
    /**
     * Provides the TeamsRepository that the built object returns from getTeamsInteractor.
     */
    private final Provider<TeamsRepository> teamsInteractorProvider;

    public TagsHeaderModuleProvideTagStatisticsDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<LocalStorage> localStorageProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider, Provider<TeamsRepository> teamsInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.localStorageProvider = localStorageProvider;
        this.tournamentsInteractorProvider = tournamentsInteractorProvider;
        this.teamsInteractorProvider = teamsInteractorProvider;
    }

    /**
     * Providers are asked left to right, one call each per get(); an exception from one leaves the
     * later Providers unasked.
     */
    @Override
    public TagStatisticsDependencies get() {
        return provideTagStatisticsDependencies(module, apiClientProvider.get(), analyticsProvider.get(), settingsProvider.get(), userRepositoryProvider.get(), resourceManagerProvider.get(), localStorageProvider.get(), tournamentsInteractorProvider.get(), teamsInteractorProvider.get());
    }

    /**
     * Only forwards to the constructor; Providers are first called in get().
     */
    public static TagsHeaderModuleProvideTagStatisticsDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<LocalStorage> localStorageProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider, Provider<TeamsRepository> teamsInteractorProvider) {
        return new TagsHeaderModuleProvideTagStatisticsDependenciesFactory(module, apiClientProvider, analyticsProvider, settingsProvider, userRepositoryProvider, resourceManagerProvider, localStorageProvider, tournamentsInteractorProvider, teamsInteractorProvider);
    }

    /**
     * Each parameter type appears once, so moving an argument to the wrong slot fails to compile.
     */
    public static TagStatisticsDependencies provideTagStatisticsDependencies(TagsHeaderModule instance, ApiClient apiClient, AnalyticsTracker analytics, SettingsLocalSource settings, UserDataLocalSource userRepository, ResourceManager resourceManager, LocalStorage localStorage, TournamentsInteractor tournamentsInteractor, TeamsRepository teamsInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; the
        // result is otherwise returned as built.
        return Preconditions.checkNotNullFromProvides(instance.provideTagStatisticsDependencies(apiClient, analytics, settings, userRepository, resourceManager, localStorage, tournamentsInteractor, teamsInteractor));
    }
}
