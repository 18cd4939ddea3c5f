/*
 * Builds CommentsDependencies for the comments feature from eleven collaborators: the user data
 * and settings sources, the posts and news repositories, the ApiClient, resources, analytics,
 * local storage, error handling, the current-user lookup and moderation. Construction stores the
 * module and the providers, and get resolves all eleven, in the order declared, and passes them to
 * DependenciesModule.provideCommentsDependencies. Each call repeats this from scratch, and a null
 * from the module is turned into a NullPointerException, so consumers never receive null.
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
import com.valvorix.features.feature_comments.di.CommentsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Can be handed anywhere a javax.inject.Provider of CommentsDependencies is expected, since
 * Dagger's Factory extends that interface.
 */
public final class DependenciesModuleProvideCommentsDependenciesFactory implements Factory<CommentsDependencies> {
    private final DependenciesModule module;
    /**
     * Supplies a UserDataLocalSource despite the repository name; its value is the first one
     * passed to the module.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    /**
     * moderationInteractorProvider closes each parameter list, and every list here follows the
     * same order. Adding or moving a dependency therefore means editing the fields, constructor,
     * create, get and the static method in the same way.
     */
    private final Provider<ModerationInteractor> moderationInteractorProvider;

    /**
     * Keeps the providers unresolved, and nothing is checked for null until get runs.
     */
    public DependenciesModuleProvideCommentsDependenciesFactory(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.localStorageProvider = localStorageProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
    }

    @Override
    public CommentsDependencies get() {
        // The eleven get calls run left to right before the module call. An exception in, say,
        // newsRepositoryProvider skips the remaining seven providers and the module.
        return provideCommentsDependencies(module, userRepositoryProvider.get(), settingsProvider.get(), postsRepositoryProvider.get(), newsRepositoryProvider.get(), apiClientProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), localStorageProvider.get(), errorHandlerProvider.get(), userInteractorProvider.get(), moderationInteractorProvider.get());
    }

    /**
     * Equivalent to the constructor, with identical parameters in the same order.
     */
    public static DependenciesModuleProvideCommentsDependenciesFactory create(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<PostsRepository> postsRepositoryProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        return new DependenciesModuleProvideCommentsDependenciesFactory(module, userRepositoryProvider, settingsProvider, postsRepositoryProvider, newsRepositoryProvider, apiClientProvider, resourceManagerProvider, analyticsProvider, localStorageProvider, errorHandlerProvider, userInteractorProvider, moderationInteractorProvider);
    }

    /**
     * Works from resolved values, so a caller can build CommentsDependencies directly from objects
     * it already holds.
     */
    public static CommentsDependencies provideCommentsDependencies(DependenciesModule instance, UserDataLocalSource userRepository, SettingsLocalSource settings, PostsRepository postsRepository, NewsRepository newsRepository, ApiClient apiClient, ResourceManager resourceManager, AnalyticsTracker analytics, LocalStorage localStorage, ResultHandler errorHandler, GetCurrentUserIdInteractor userInteractor, ModerationInteractor moderationInteractor) {
        // checkNotNullFromProvides returns the module's result unchanged when it is present and
        // throws a NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideCommentsDependencies(userRepository, settings, postsRepository, newsRepository, apiClient, resourceManager, analytics, localStorage, errorHandler, userInteractor, moderationInteractor));
    }
}
