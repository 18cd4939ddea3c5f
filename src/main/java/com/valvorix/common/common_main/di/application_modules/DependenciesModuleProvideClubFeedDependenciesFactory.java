/*
 * Assembles ClubFeedDependencies, the bundle a club feed feature receives, from sixteen
 * collaborators: network and storage access, settings, club, transfer, feed, news and moderation
 * logic, subscriptions, the current-user lookup, resources, error handling, analytics and the auth
 * API. Construction stores only the module and the providers, and get resolves all sixteen
 * providers and forwards them to DependenciesModule.provideClubFeedDependencies in a single call.
 * Nothing is cached, so every get resolves the providers again and asks the module again, and
 * whether that yields shared objects depends on the bound providers. The static create and
 * provideClubFeedDependencies methods let callers either wrap providers or pass already resolved
 * values directly.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor;
import com.valvorix.common.common_bl.content.domain.FeedInteractor;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.ClubInteractor;
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so an instance can be used
 * wherever a Provider of ClubFeedDependencies is expected.
 */
public final class DependenciesModuleProvideClubFeedDependenciesFactory implements Factory<ClubFeedDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<ClubInteractor> clubInteractorProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Holds the ContentSubscriptionManager even though the field is named
     * favoritesInteractorProvider; its value goes in the module's fifth argument position.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;
    private final Provider<TransfersInteractor> transfersInteractorProvider;
    private final Provider<ClubFeedInteractor> clubFeedInteractorProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<FeedInteractor> feedInteractorProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;
    /**
     * authApiProvider is the last constructor parameter and the last argument to the module.
     * Adding a dependency therefore means extending the field list, both the constructor and
     * create parameter lists, get, and the static provide call, all in the same position, or
     * values end up in the wrong slots.
     */
    private final Provider<AuthApi> authApiProvider;

    /**
     * Stores each provider as given, without null checks. A null provider shows up only when get
     * dereferences it, as a NullPointerException.
     */
    public DependenciesModuleProvideClubFeedDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<ClubInteractor> clubInteractorProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<TransfersInteractor> transfersInteractorProvider, Provider<ClubFeedInteractor> clubFeedInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ResultHandler> errorHandlerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<FeedInteractor> feedInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<AuthApi> authApiProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.clubInteractorProvider = clubInteractorProvider;
        this.settingsProvider = settingsProvider;
        this.localStorageProvider = localStorageProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.transfersInteractorProvider = transfersInteractorProvider;
        this.clubFeedInteractorProvider = clubFeedInteractorProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.feedInteractorProvider = feedInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
        this.authApiProvider = authApiProvider;
    }

    @Override
    public ClubFeedDependencies get() {
        // Every provider is asked exactly once per call, left to right from apiClientProvider to
        // authApiProvider, before the module method runs. A failure in any of them aborts the
        // whole build, so no partially built result is returned.
        return provideClubFeedDependencies(module, apiClientProvider.get(), clubInteractorProvider.get(), settingsProvider.get(), localStorageProvider.get(), favoritesInteractorProvider.get(), transfersInteractorProvider.get(), clubFeedInteractorProvider.get(), matchesRepositoryProvider.get(), userInteractorProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), newsRepositoryProvider.get(), feedInteractorProvider.get(), moderationInteractorProvider.get(), authApiProvider.get());
    }

    /**
     * Equivalent to the constructor: it takes the same seventeen parameters in the same order and
     * adds no checks.
     */
    public static DependenciesModuleProvideClubFeedDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<ClubInteractor> clubInteractorProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<TransfersInteractor> transfersInteractorProvider, Provider<ClubFeedInteractor> clubFeedInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ResultHandler> errorHandlerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<FeedInteractor> feedInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<AuthApi> authApiProvider) {
        return new DependenciesModuleProvideClubFeedDependenciesFactory(module, apiClientProvider, clubInteractorProvider, settingsProvider, localStorageProvider, favoritesInteractorProvider, transfersInteractorProvider, clubFeedInteractorProvider, matchesRepositoryProvider, userInteractorProvider, resourceManagerProvider, errorHandlerProvider, analyticsProvider, newsRepositoryProvider, feedInteractorProvider, moderationInteractorProvider, authApiProvider);
    }

    /**
     * Takes the module plus sixteen already resolved values, so it can be called without any
     * providers. The module method receives the same sixteen values in the same order, and the
     * module does the actual assembly.
     */
    public static ClubFeedDependencies provideClubFeedDependencies(DependenciesModule instance, ApiClient apiClient, ClubInteractor clubInteractor, SettingsLocalSource settings, LocalStorage localStorage, ContentSubscriptionManager favoritesInteractor, TransfersInteractor transfersInteractor, ClubFeedInteractor clubFeedInteractor, MatchesRepository matchesRepository, GetCurrentUserIdInteractor userInteractor, ResourceManager resourceManager, ResultHandler errorHandler, AnalyticsTracker analytics, NewsRepository newsRepository, FeedInteractor feedInteractor, ModerationInteractor moderationInteractor, AuthApi authApi) {
        // A null returned by the module becomes a NullPointerException here, so a
        // ClubFeedDependencies obtained through either get or this method is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideClubFeedDependencies(apiClient, clubInteractor, settings, localStorage, favoritesInteractor, transfersInteractor, clubFeedInteractor, matchesRepository, userInteractor, resourceManager, errorHandler, analytics, newsRepository, feedInteractor, moderationInteractor, authApi));
    }
}
