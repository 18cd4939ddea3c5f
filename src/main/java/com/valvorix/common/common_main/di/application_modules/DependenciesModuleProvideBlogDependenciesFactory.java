/*
 * Builds BlogDependencies for the blog feature from ten inputs: the API client, local storage, the
 * user-data and settings sources, the posts and news repositories, a resource manager, the
 * analytics tracker, the moderation interactor and the current-user-id interactor. Each input
 * arrives as a provider that is stored untouched at construction and resolved only inside get().
 * get() then passes the resolved values to the static provideBlogDependencies, which calls
 * DependenciesModule.provideBlogDependencies and refuses a null result. That static method can
 * also be called on its own when the values are already resolved.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_blog.di.BlogDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class keeps no cached BlogDependencies. Each get() call does one full resolution of the
 * providers and one module call, so any reuse of the result depends on how this factory is
 * wrapped.
 */
public final class DependenciesModuleProvideBlogDependenciesFactory implements Factory<BlogDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;

    /**
     * The providers are kept in the same order as the module method's parameters. get(), create
     * and provideBlogDependencies all rely on that order lining up.
     */
    public DependenciesModuleProvideBlogDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public BlogDependencies get() {
        // Java evaluates arguments left to right, so the ten providers are resolved in exactly
        // this sequence, from API client to user interactor. Any side effects of resolving them
        // happen in that order. An exception from any provider stops the call before the module
        // runs.
        return provideBlogDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), postsRepositoryProvider.get(), newsRepositoryProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), moderationInteractorProvider.get(), userInteractorProvider.get());
    }

    /**
     * Static counterpart of the constructor with an identical parameter list. It has to change
     * together with the constructor whenever an input is added, removed or reordered.
     */
    public static DependenciesModuleProvideBlogDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        return new DependenciesModuleProvideBlogDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, settingsProvider, postsRepositoryProvider, newsRepositoryProvider, resourceManagerProvider, analyticsProvider, moderationInteractorProvider, userInteractorProvider);
    }

    public static BlogDependencies provideBlogDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, SettingsLocalSource settings, PostsRepository postsRepository, NewsRepository newsRepository, ResourceManager resourceManager, AnalyticsTracker analytics, ModerationInteractor moderationInteractor, GetCurrentUserIdInteractor userInteractor) {
        // The ten values reach the module in the same positions as in get().
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // callers always get a non-null BlogDependencies or an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideBlogDependencies(apiClient, localStorage, userRepository, settings, postsRepository, newsRepository, resourceManager, analytics, moderationInteractor, userInteractor));
    }
}
