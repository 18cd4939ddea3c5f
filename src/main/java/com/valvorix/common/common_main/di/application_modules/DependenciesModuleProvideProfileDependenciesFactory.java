package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_bl.user.domain.ProfileInteractor;
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.data.AuthManager;
import com.valvorix.core.core_auth.data.LogoutHandler;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.feature.feature_profile.di.ProfileDependencies;
import com.valvorix.features.feature_comments.di.CommentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * As a Dagger Factory it is itself a javax.inject.Provider of ProfileDependencies. Each get()
 * builds through the module again rather than returning a stored value.
 */
public final class DependenciesModuleProvideProfileDependenciesFactory implements Factory<ProfileDependencies> {
    /**
     * The module whose provideProfileDependencies method constructs the result; it is invoked on
     * every get().
     */
    private final DependenciesModule module;
    /**
     * There is one provider per argument of provideProfileDependencies, kept in the same order the
     * module method takes them. These fields are read only by get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<CommentsApi> commentsApiProvider;
    private final Provider<ProfileInteractor> profileInteractorProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<LogoutHandler> logoutHandlerProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<TagsRepository> tagsRepositoryProvider;
    private final Provider<CommonCoroutineDispatchers> dispatchersProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<TournamentsRepository> tournamentsRepositoryProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    /**
     * Provider of a SubscriptionsManager, held under the name configInteractorProvider; get()
     * passes its value as the configInteractor argument.
     */
    private final Provider<SubscriptionsManager> configInteractorProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;

    /**
     * Stores the providers without calling any of them, so creating the factory builds no
     * collaborator. A null provider is not checked here and would only fail once get()
     * dereferences it.
     */
    public DependenciesModuleProvideProfileDependenciesFactory(DependenciesModule module, Provider<Context> contextProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<CommentsApi> commentsApiProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<AuthApi> authApiProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AuthManager> authManagerProvider, Provider<LogoutHandler> logoutHandlerProvider, Provider<LocalStorage> localStorageProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<TournamentsRepository> tournamentsRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<SubscriptionsManager> configInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.commentsApiProvider = commentsApiProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.authApiProvider = authApiProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.authManagerProvider = authManagerProvider;
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.localStorageProvider = localStorageProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.tournamentsRepositoryProvider = tournamentsRepositoryProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.configInteractorProvider = configInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
    }

    @Override
    public ProfileDependencies get() {
        // Arguments are evaluated left to right, so context is resolved first and
        // moderationInteractor last. If any provider throws, the later providers and the module
        // are not called. All twenty-one providers are resolved again on each call, so a provider
        // that builds fresh objects runs once per get().
        return provideProfileDependencies(module, contextProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), postsRepositoryProvider.get(), apiClientProvider.get(), commentsApiProvider.get(), profileInteractorProvider.get(), authApiProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), authManagerProvider.get(), logoutHandlerProvider.get(), localStorageProvider.get(), newsRepositoryProvider.get(), tagsRepositoryProvider.get(), dispatchersProvider.get(), matchesRepositoryProvider.get(), tournamentsRepositoryProvider.get(), userInteractorProvider.get(), configInteractorProvider.get(), moderationInteractorProvider.get());
    }

    /**
     * Static creator equivalent to the constructor, taking the same module and providers in the
     * same order.
     */
    public static DependenciesModuleProvideProfileDependenciesFactory create(DependenciesModule module, Provider<Context> contextProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<CommentsApi> commentsApiProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<AuthApi> authApiProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AuthManager> authManagerProvider, Provider<LogoutHandler> logoutHandlerProvider, Provider<LocalStorage> localStorageProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<TournamentsRepository> tournamentsRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<SubscriptionsManager> configInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        return new DependenciesModuleProvideProfileDependenciesFactory(module, contextProvider, userRepositoryProvider, settingsProvider, postsRepositoryProvider, apiClientProvider, commentsApiProvider, profileInteractorProvider, authApiProvider, resourceManagerProvider, analyticsProvider, authManagerProvider, logoutHandlerProvider, localStorageProvider, newsRepositoryProvider, tagsRepositoryProvider, dispatchersProvider, matchesRepositoryProvider, tournamentsRepositoryProvider, userInteractorProvider, configInteractorProvider, moderationInteractorProvider);
    }

    /**
     * Can be called directly when the caller already holds every collaborator; it skips the
     * providers and adds only the null check.
     */
    public static ProfileDependencies provideProfileDependencies(DependenciesModule instance, Context context, UserDataLocalSource userRepository, SettingsLocalSource settings, PostsRepository postsRepository, ApiClient apiClient, CommentsApi commentsApi, ProfileInteractor profileInteractor, AuthApi authApi, ResourceManager resourceManager, AnalyticsTracker analytics, AuthManager authManager, LogoutHandler logoutHandler, LocalStorage localStorage, NewsRepository newsRepository, TagsRepository tagsRepository, CommonCoroutineDispatchers dispatchers, MatchesRepository matchesRepository, TournamentsRepository tournamentsRepository, GetCurrentUserIdInteractor userInteractor, SubscriptionsManager configInteractor, ModerationInteractor moderationInteractor) {
        // The module method receives twenty-one values, context through moderationInteractor; the
        // module itself is this method's extra first parameter, making twenty-two in all.
        // checkNotNullFromProvides throws NullPointerException when the module returns null,
        // instead of letting a null ProfileDependencies into the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileDependencies(context, userRepository, settings, postsRepository, apiClient, commentsApi, profileInteractor, authApi, resourceManager, analytics, authManager, logoutHandler, localStorage, newsRepository, tagsRepository, dispatchers, matchesRepository, tournamentsRepository, userInteractor, configInteractor, moderationInteractor));
    }
}
