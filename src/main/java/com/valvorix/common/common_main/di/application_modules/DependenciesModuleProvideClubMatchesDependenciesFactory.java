/*
 * Assembles ClubMatchesDependencies for the club matches feature from thirteen collaborators
 * covering network and local storage, analytics, settings, resources, tags, match, standings and
 * tournament logic, subscriptions, the matches repository, the current-user lookup and error
 * handling. The factory stores the module and the thirteen providers at construction and does all
 * its work in get, which resolves the providers in declaration order and hands the values to
 * DependenciesModule.provideClubMatchesDependencies. Nothing is kept between calls, and the
 * module's return value is null-checked before it leaves the factory.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Works as a javax.inject.Provider of ClubMatchesDependencies through Dagger's Factory, so
 * consumers call get without knowing the thirteen inputs.
 */
public final class DependenciesModuleProvideClubMatchesDependenciesFactory implements Factory<ClubMatchesDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<TagsRepository> tagsRepositoryProvider;
    private final Provider<MatchInteractor> matchInteractorProvider;
    /**
     * Supplies a ContentSubscriptionManager under the name favoritesInteractorProvider; its value
     * is the eighth of the module's arguments.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;
    private final Provider<StandingsInteractor> standingsInteractorProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    /**
     * tournamentsInteractorProvider is last in every parameter list. The fields, constructor,
     * create, get and the static method all line up position by position, so a reordering must be
     * made in all of them together.
     */
    private final Provider<TournamentsInteractor> tournamentsInteractorProvider;

    /**
     * No argument is checked here, so a null provider or module is detected only when get
     * dereferences it.
     */
    public DependenciesModuleProvideClubMatchesDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<StandingsInteractor> standingsInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.matchInteractorProvider = matchInteractorProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.standingsInteractorProvider = standingsInteractorProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.tournamentsInteractorProvider = tournamentsInteractorProvider;
    }

    @Override
    public ClubMatchesDependencies get() {
        // Java evaluates these arguments left to right, so apiClientProvider.get() runs first and
        // tournamentsInteractorProvider.get() last. An exception from any one of them stops the
        // call before the module is reached.
        return provideClubMatchesDependencies(module, apiClientProvider.get(), localStorageProvider.get(), analyticsProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), tagsRepositoryProvider.get(), matchInteractorProvider.get(), favoritesInteractorProvider.get(), standingsInteractorProvider.get(), matchesRepositoryProvider.get(), userInteractorProvider.get(), errorHandlerProvider.get(), tournamentsInteractorProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same fourteen parameters in the same order.
     */
    public static DependenciesModuleProvideClubMatchesDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<StandingsInteractor> standingsInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider) {
        return new DependenciesModuleProvideClubMatchesDependenciesFactory(module, apiClientProvider, localStorageProvider, analyticsProvider, settingsProvider, resourceManagerProvider, tagsRepositoryProvider, matchInteractorProvider, favoritesInteractorProvider, standingsInteractorProvider, matchesRepositoryProvider, userInteractorProvider, errorHandlerProvider, tournamentsInteractorProvider);
    }

    /**
     * Accepts already resolved values, which lets a caller build ClubMatchesDependencies from
     * objects it holds without wrapping them in providers.
     */
    public static ClubMatchesDependencies provideClubMatchesDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, AnalyticsTracker analytics, SettingsLocalSource settings, ResourceManager resourceManager, TagsRepository tagsRepository, MatchInteractor matchInteractor, ContentSubscriptionManager favoritesInteractor, StandingsInteractor standingsInteractor, MatchesRepository matchesRepository, GetCurrentUserIdInteractor userInteractor, ResultHandler errorHandler, TournamentsInteractor tournamentsInteractor) {
        // checkNotNullFromProvides passes a non-null value through untouched and throws a
        // NullPointerException for null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideClubMatchesDependencies(apiClient, localStorage, analytics, settings, resourceManager, tagsRepository, matchInteractor, favoritesInteractor, standingsInteractor, matchesRepository, userInteractor, errorHandler, tournamentsInteractor));
    }
}
