/*
 * Produces ContentNewsDependencies by resolving fourteen collaborators and passing them to
 * DependenciesModule.provideContentNewsDependencies. These are a ContentCoreApi, an ApiClient,
 * user and settings sources, a ResourceManager, analytics, two CommentsApi handles, the posts and
 * news repositories, LocalStorage, a ResultHandler, and the user-id and moderation interactors.
 * Construction only records the providers. Because nothing is cached here, every get() resolves
 * all fourteen again and calls the module again. The static provide method performs the same call
 * for callers that already hold the values, and it rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.di.ContentCoreApi;
import com.valvorix.features.content.feature_content_news.di.ContentNewsDependencies;
import com.valvorix.features.feature_comments.di.CommentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideContentNewsDependenciesFactory implements Factory<ContentNewsDependencies> {
    private final DependenciesModule module;
    /**
     * Listed first because the module method takes ContentCoreApi as its first argument. The
     * field, constructor, create, get and provide method all keep this same order.
     */
    private final Provider<ContentCoreApi> contentCoreApiProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * One of two providers of the same type, CommentsApi, that are kept apart and resolved
     * separately. Because they share a type, swapping them in the constructor, in get() or in the
     * module call still compiles, so their relative order has to be kept by hand.
     */
    private final Provider<CommentsApi> commentsApiProvider;
    /**
     * Resolved right after commentsApiProvider in get(). Whether it yields the same instance as
     * the first depends entirely on which provider was wired in.
     */
    private final Provider<CommentsApi> commentsApi2Provider;
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;

    /**
     * Only stores references and touches no provider. The factory can therefore be built before
     * any dependency is resolvable, and a null provider fails only later, inside get().
     */
    public DependenciesModuleProvideContentNewsDependenciesFactory(DependenciesModule module, Provider<ContentCoreApi> contentCoreApiProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CommentsApi> commentsApiProvider, Provider<CommentsApi> commentsApi2Provider, Provider<PostsRepository> postsRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        this.module = module;
        this.contentCoreApiProvider = contentCoreApiProvider;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.commentsApiProvider = commentsApiProvider;
        this.commentsApi2Provider = commentsApi2Provider;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
    }

    /**
     * Resolves the providers strictly left to right in parameter order. An exception from any
     * provider stops the chain before the later providers or the module are called. Each call
     * repeats the whole resolution, so its cost grows with whatever work sits behind the fourteen
     * providers.
     */
    @Override
    public ContentNewsDependencies get() {
        return provideContentNewsDependencies(module, contentCoreApiProvider.get(), apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), commentsApiProvider.get(), commentsApi2Provider.get(), postsRepositoryProvider.get(), newsRepositoryProvider.get(), localStorageProvider.get(), errorHandlerProvider.get(), userInteractorProvider.get(), moderationInteractorProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same fourteen providers in the same order.
     * It adds no validation.
     */
    public static DependenciesModuleProvideContentNewsDependenciesFactory create(DependenciesModule module, Provider<ContentCoreApi> contentCoreApiProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<CommentsApi> commentsApiProvider, Provider<CommentsApi> commentsApi2Provider, Provider<PostsRepository> postsRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        return new DependenciesModuleProvideContentNewsDependenciesFactory(module, contentCoreApiProvider, apiClientProvider, userRepositoryProvider, settingsProvider, resourceManagerProvider, analyticsProvider, commentsApiProvider, commentsApi2Provider, postsRepositoryProvider, newsRepositoryProvider, localStorageProvider, errorHandlerProvider, userInteractorProvider, moderationInteractorProvider);
    }

    public static ContentNewsDependencies provideContentNewsDependencies(DependenciesModule instance, ContentCoreApi contentCoreApi, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, ResourceManager resourceManager, AnalyticsTracker analytics, CommentsApi commentsApi, CommentsApi commentsApi2, PostsRepository postsRepository, NewsRepository newsRepository, LocalStorage localStorage, ResultHandler errorHandler, GetCurrentUserIdInteractor userInteractor, ModerationInteractor moderationInteractor) {
        // Forwards the values unchanged and in order to the module, then throws
        // NullPointerException if the module returned null, so ContentNewsDependencies from this
        // path is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideContentNewsDependencies(contentCoreApi, apiClient, userRepository, settings, resourceManager, analytics, commentsApi, commentsApi2, postsRepository, newsRepository, localStorage, errorHandler, userInteractor, moderationInteractor));
    }
}
