/*
 * Produces ContentPostDependencies by resolving sixteen collaborators and passing them to
 * DependenciesModule.provideContentPostDependencies. These are the posts, tags and news
 * repositories, a ContentCoreApi, an ApiClient, user and settings sources, two CommentsApi
 * handles, a ResourceManager, analytics, LocalStorage, a VotingInteractor, a ResultHandler, and
 * the user-id and moderation interactors. The constructor and create() only store providers. get()
 * resolves every provider in declaration order on each call and invokes the module anew, and the
 * static provide method turns a null result into an exception.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.content.domain.VotingInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.di.ContentCoreApi;
import com.valvorix.features.content.feature_content_post.di.ContentPostDependencies;
import com.valvorix.features.feature_comments.di.CommentsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideContentPostDependenciesFactory implements Factory<ContentPostDependencies> {
    private final DependenciesModule module;
    /**
     * PostsRepository comes first here, while the news factory starts with ContentCoreApi. The
     * order follows this module method's parameters, so argument lists cannot be copied between
     * factories.
     */
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<ContentCoreApi> contentCoreApiProvider;
    /**
     * TagsRepository is requested only by this factory among the content factories in this
     * package.
     */
    private final Provider<TagsRepository> tagsRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    /**
     * First of two CommentsApi providers. Since both have the same type, swapping them in the
     * constructor, get() or the module call still compiles, so their positions must be kept
     * consistent by hand across all five places they appear.
     */
    private final Provider<CommentsApi> commentsApiProvider;
    /**
     * Resolved immediately after commentsApiProvider. Whether both yield one shared instance
     * depends only on the providers passed in.
     */
    private final Provider<CommentsApi> commentsApi2Provider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * VotingInteractor sits between localStorage and errorHandler, matching its slot in the module
     * call.
     */
    private final Provider<VotingInteractor> votingInteractorProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;

    /**
     * Stores the sixteen providers without resolving or checking any of them, so a null provider
     * surfaces only as a NullPointerException inside get().
     */
    public DependenciesModuleProvideContentPostDependenciesFactory(DependenciesModule module, Provider<PostsRepository> postsRepositoryProvider, Provider<ContentCoreApi> contentCoreApiProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<CommentsApi> commentsApiProvider, Provider<CommentsApi> commentsApi2Provider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<VotingInteractor> votingInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        this.module = module;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.contentCoreApiProvider = contentCoreApiProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.commentsApiProvider = commentsApiProvider;
        this.commentsApi2Provider = commentsApi2Provider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.localStorageProvider = localStorageProvider;
        this.votingInteractorProvider = votingInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
    }

    /**
     * Arguments are evaluated left to right, so postsRepositoryProvider is asked first and
     * moderationInteractorProvider last. A provider that throws stops the chain, and the module is
     * not reached. Every call repeats all sixteen lookups and a module call, since nothing is
     * stored.
     */
    @Override
    public ContentPostDependencies get() {
        return provideContentPostDependencies(module, postsRepositoryProvider.get(), contentCoreApiProvider.get(), tagsRepositoryProvider.get(), apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), newsRepositoryProvider.get(), commentsApiProvider.get(), commentsApi2Provider.get(), resourceManagerProvider.get(), analyticsProvider.get(), localStorageProvider.get(), votingInteractorProvider.get(), errorHandlerProvider.get(), userInteractorProvider.get(), moderationInteractorProvider.get());
    }

    /**
     * Static equivalent of the constructor with an identical parameter list. It adds no
     * validation.
     */
    public static DependenciesModuleProvideContentPostDependenciesFactory create(DependenciesModule module, Provider<PostsRepository> postsRepositoryProvider, Provider<ContentCoreApi> contentCoreApiProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<CommentsApi> commentsApiProvider, Provider<CommentsApi> commentsApi2Provider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<VotingInteractor> votingInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider) {
        return new DependenciesModuleProvideContentPostDependenciesFactory(module, postsRepositoryProvider, contentCoreApiProvider, tagsRepositoryProvider, apiClientProvider, userRepositoryProvider, settingsProvider, newsRepositoryProvider, commentsApiProvider, commentsApi2Provider, resourceManagerProvider, analyticsProvider, localStorageProvider, votingInteractorProvider, errorHandlerProvider, userInteractorProvider, moderationInteractorProvider);
    }

    public static ContentPostDependencies provideContentPostDependencies(DependenciesModule instance, PostsRepository postsRepository, ContentCoreApi contentCoreApi, TagsRepository tagsRepository, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, NewsRepository newsRepository, CommentsApi commentsApi, CommentsApi commentsApi2, ResourceManager resourceManager, AnalyticsTracker analytics, LocalStorage localStorage, VotingInteractor votingInteractor, ResultHandler errorHandler, GetCurrentUserIdInteractor userInteractor, ModerationInteractor moderationInteractor) {
        // Passes the sixteen values through unchanged and in the same order, then throws
        // NullPointerException if the module returned null, so this path never yields a null
        // ContentPostDependencies.
        return Preconditions.checkNotNullFromProvides(instance.provideContentPostDependencies(postsRepository, contentCoreApi, tagsRepository, apiClient, userRepository, settings, newsRepository, commentsApi, commentsApi2, resourceManager, analytics, localStorage, votingInteractor, errorHandler, userInteractor, moderationInteractor));
    }
}
