/*
 * Gathers fifteen collaborators and passes them to DependenciesModule.provideFeedMainDependencies
 * to build FeedMainDependencies. These are user and settings sources, an ApiClient, a
 * ResourceManager, analytics, the news and matches repositories, LocalStorage, the voting, user-id
 * and feed interactors, a ResultHandler, a ContentSubscriptionManager and an AuthApi. Construction
 * records the providers only. Each get() resolves all fifteen in declaration order and calls the
 * module again. The static provide method performs the same forwarding for callers that already
 * hold the values and turns a null result into an exception.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.FeedInteractor;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.VotingInteractor;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feed.feature_feed_main.di.FeedMainDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideFeedMainDependenciesFactory implements Factory<FeedMainDependencies> {
    private final DependenciesModule module;
    /**
     * userRepository comes first here. Each factory orders its providers after its own module
     * method, so argument lists copied between factories will not line up.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * MatchesRepository is requested only by this factory among those in this package.
     */
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<VotingInteractor> votingInteractorProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    /**
     * Typed as the FeedInteractor interface rather than FeedInteractorImpl, so any provider of
     * that interface can be wired in.
     */
    private final Provider<FeedInteractor> feedInteractorProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    /**
     * Held as the ContentSubscriptionManager interface and passed to the module as
     * favoritesInteractor, in the thirteenth of fifteen positions.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;
    /**
     * AuthApi is the last provider, so it is resolved only after all fourteen others have
     * returned.
     */
    private final Provider<AuthApi> authApiProvider;

    /**
     * Stores the fifteen providers without resolving or checking them, so a null provider shows up
     * only as a NullPointerException when get() reaches it.
     */
    public DependenciesModuleProvideFeedMainDependenciesFactory(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<VotingInteractor> votingInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<FeedInteractor> feedInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<AuthApi> authApiProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.votingInteractorProvider = votingInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.feedInteractorProvider = feedInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
        this.authApiProvider = authApiProvider;
    }

    /**
     * Arguments are evaluated left to right, starting with userRepositoryProvider and ending with
     * authApiProvider. An exception from any provider stops the chain before the remaining
     * providers and the module are called. Nothing is cached, so every call repeats all fifteen
     * lookups and a module call.
     */
    @Override
    public FeedMainDependencies get() {
        return provideFeedMainDependencies(module, userRepositoryProvider.get(), apiClientProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), newsRepositoryProvider.get(), localStorageProvider.get(), matchesRepositoryProvider.get(), votingInteractorProvider.get(), userInteractorProvider.get(), feedInteractorProvider.get(), errorHandlerProvider.get(), favoritesInteractorProvider.get(), moderationInteractorProvider.get(), authApiProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same fifteen providers in the same order. It
     * adds no validation.
     */
    public static DependenciesModuleProvideFeedMainDependenciesFactory create(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<VotingInteractor> votingInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<FeedInteractor> feedInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<AuthApi> authApiProvider) {
        return new DependenciesModuleProvideFeedMainDependenciesFactory(module, userRepositoryProvider, apiClientProvider, settingsProvider, resourceManagerProvider, analyticsProvider, newsRepositoryProvider, localStorageProvider, matchesRepositoryProvider, votingInteractorProvider, userInteractorProvider, feedInteractorProvider, errorHandlerProvider, favoritesInteractorProvider, moderationInteractorProvider, authApiProvider);
    }

    public static FeedMainDependencies provideFeedMainDependencies(DependenciesModule instance, UserDataLocalSource userRepository, ApiClient apiClient, SettingsLocalSource settings, ResourceManager resourceManager, AnalyticsTracker analytics, NewsRepository newsRepository, LocalStorage localStorage, MatchesRepository matchesRepository, VotingInteractor votingInteractor, GetCurrentUserIdInteractor userInteractor, FeedInteractor feedInteractor, ResultHandler errorHandler, ContentSubscriptionManager favoritesInteractor, ModerationInteractor moderationInteractor, AuthApi authApi) {
        // Forwards the values unchanged and in order to the module, then throws
        // NullPointerException if it returned null, so FeedMainDependencies from this path is
        // never null.
        return Preconditions.checkNotNullFromProvides(instance.provideFeedMainDependencies(userRepository, apiClient, settings, resourceManager, analytics, newsRepository, localStorage, matchesRepository, votingInteractor, userInteractor, feedInteractor, errorHandler, favoritesInteractor, moderationInteractor, authApi));
    }
}
