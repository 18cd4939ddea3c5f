/*
 * Assembles a FeedPostDependencies object from twelve injected providers plus a DependenciesModule
 * whose provideFeedPostDependencies builds the result. Construction, directly or through create,
 * only records the providers. get() then resolves each provider in the fixed order of its argument
 * list and passes the instances to the static provideFeedPostDependencies, which calls the module
 * and refuses a null return. Nothing is cached here, so every get() returns whatever a fresh
 * module call produces.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * As a Dagger Factory it can be used wherever a javax.inject Provider<FeedPostDependencies> is
 * expected. Calls to get() are independent and share no state beyond the final fields set once in
 * the constructor.
 */
public final class DependenciesModuleProvideFeedPostDependenciesFactory implements Factory<FeedPostDependencies> {
    /**
     * Receives the resolved instances in provideFeedPostDependencies. A null module is not
     * rejected at construction and only surfaces as a NullPointerException once get() has resolved
     * all twelve providers.
     */
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    /**
     * Despite its name, this provider yields UserDataLocalSource, which the module receives as
     * userRepository.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<AuthApi> authApiProvider;

    /**
     * Stores references only, so no provider is called at this point. The twelve Provider types
     * are all distinct, so a misordered argument is a compile error, not a silent miswiring.
     */
    public DependenciesModuleProvideFeedPostDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<AuthApi> authApiProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.authApiProvider = authApiProvider;
    }

    @Override
    public FeedPostDependencies get() {
        // Arguments run left to right, so apiClientProvider is resolved first and authApiProvider
        // last, and a provider that throws stops the chain before the module is reached. The order
        // must match provideFeedPostDependencies' parameters, which the distinct types enforce at
        // compile time.
        return provideFeedPostDependencies(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), newsRepositoryProvider.get(), localStorageProvider.get(), matchesRepositoryProvider.get(), postsRepositoryProvider.get(), moderationInteractorProvider.get(), userInteractorProvider.get(), authApiProvider.get());
    }

    /**
     * Static alternative to the constructor, with the same parameters in the same order and no
     * extra checks.
     */
    public static DependenciesModuleProvideFeedPostDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<AuthApi> authApiProvider) {
        return new DependenciesModuleProvideFeedPostDependenciesFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider, resourceManagerProvider, analyticsProvider, newsRepositoryProvider, localStorageProvider, matchesRepositoryProvider, postsRepositoryProvider, moderationInteractorProvider, userInteractorProvider, authApiProvider);
    }

    public static FeedPostDependencies provideFeedPostDependencies(DependenciesModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, ResourceManager resourceManager, AnalyticsTracker analytics, NewsRepository newsRepository, LocalStorage localStorage, MatchesRepository matchesRepository, PostsRepository postsRepository, ModerationInteractor moderationInteractor, GetCurrentUserIdInteractor userInteractor, AuthApi authApi) {
        // Forwards the arguments unchanged to the module. A null result becomes a
        // NullPointerException from checkNotNullFromProvides instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideFeedPostDependencies(apiClient, userRepository, settings, resourceManager, analytics, newsRepository, localStorage, matchesRepository, postsRepository, moderationInteractor, userInteractor, authApi));
    }
}
