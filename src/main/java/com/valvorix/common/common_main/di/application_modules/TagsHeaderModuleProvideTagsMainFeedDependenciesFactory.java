/*
 * Assembles TagsMainFeedDependencies, the widest bundle in this package, from sixteen providers
 * passed to TagsHeaderModule.provideTagsMainFeedDependencies. The bundle covers posts, news,
 * players, teams, tournaments, moderation, subscriptions, current-user lookup, language,
 * resources, settings, storage, analytics, error handling and the API client. The constructor
 * stores references only. Each get() resolves all sixteen providers in field order and calls the
 * module again, with no caching here. Any reuse of instances between calls comes from the scoping
 * of the individual providers. A null from the module ends in a NullPointerException, so consumers
 * never see a null bundle.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.feature_tags_main_feed.di.TagsMainFeedDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagsHeaderModuleProvideTagsMainFeedDependenciesFactory implements Factory<TagsMainFeedDependencies> {
    /**
     * Receives all sixteen resolved values; its provideTagsMainFeedDependencies builds the
     * returned object.
     */
    private final TagsHeaderModule module;
    /**
     * PostsRepository comes first in both the field list and the module signature, ahead of the
     * ApiClient, unlike the other factories in this package.
     */
    private final Provider<PostsRepository> postsRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LanguageManager> languageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<PlayersInteractor> playersInteractorProvider;
    /**
     * Supplies the TeamsRepository that the module receives as its teamsInteractor argument.
     */
    private final Provider<TeamsRepository> teamsInteractorProvider;
    /**
     * Supplies the ContentSubscriptionManager that the module receives as favoritesInteractor.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<TournamentsInteractor> tournamentsInteractorProvider;
    private final Provider<ModerationInteractor> moderationInteractorProvider;
    /**
     * Supplies the GetCurrentUserIdInteractor that the module receives as userInteractor.
     */
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;

    /**
     * Only assigns fields. Resolving sixteen providers here would force the whole feed graph to be
     * built when the factory is wired rather than when it is needed.
     */
    public TagsHeaderModuleProvideTagsMainFeedDependenciesFactory(TagsHeaderModule module, Provider<PostsRepository> postsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LanguageManager> languageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<PlayersInteractor> playersInteractorProvider, Provider<TeamsRepository> teamsInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        this.module = module;
        this.postsRepositoryProvider = postsRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.languageProvider = languageProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
        this.localStorageProvider = localStorageProvider;
        this.playersInteractorProvider = playersInteractorProvider;
        this.teamsInteractorProvider = teamsInteractorProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.tournamentsInteractorProvider = tournamentsInteractorProvider;
        this.moderationInteractorProvider = moderationInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public TagsMainFeedDependencies get() {
        // One call performs sixteen Provider.get() calls, left to right in field order. If, for
        // example, the tournaments provider throws, the moderation and user providers are never
        // asked on that call and the module is not invoked.
        return provideTagsMainFeedDependencies(module, postsRepositoryProvider.get(), apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), languageProvider.get(), analyticsProvider.get(), resourceManagerProvider.get(), newsRepositoryProvider.get(), localStorageProvider.get(), playersInteractorProvider.get(), teamsInteractorProvider.get(), favoritesInteractorProvider.get(), errorHandlerProvider.get(), tournamentsInteractorProvider.get(), moderationInteractorProvider.get(), userInteractorProvider.get());
    }

    /**
     * Static construction path used by the component. The parameter list must stay aligned with
     * the constructor, because both pass the providers in the same position.
     */
    public static TagsHeaderModuleProvideTagsMainFeedDependenciesFactory create(TagsHeaderModule module, Provider<PostsRepository> postsRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LanguageManager> languageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<LocalStorage> localStorageProvider, Provider<PlayersInteractor> playersInteractorProvider, Provider<TeamsRepository> teamsInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider, Provider<ModerationInteractor> moderationInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        return new TagsHeaderModuleProvideTagsMainFeedDependenciesFactory(module, postsRepositoryProvider, apiClientProvider, userRepositoryProvider, settingsProvider, languageProvider, analyticsProvider, resourceManagerProvider, newsRepositoryProvider, localStorageProvider, playersInteractorProvider, teamsInteractorProvider, favoritesInteractorProvider, errorHandlerProvider, tournamentsInteractorProvider, moderationInteractorProvider, userInteractorProvider);
    }

    /**
     * Accepts resolved instances directly and forwards them in the same order as the module
     * method's parameters. checkNotNullFromProvides converts a null return into a
     * NullPointerException.
     */
    public static TagsMainFeedDependencies provideTagsMainFeedDependencies(TagsHeaderModule instance, PostsRepository postsRepository, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, LanguageManager language, AnalyticsTracker analytics, ResourceManager resourceManager, NewsRepository newsRepository, LocalStorage localStorage, PlayersInteractor playersInteractor, TeamsRepository teamsInteractor, ContentSubscriptionManager favoritesInteractor, ResultHandler errorHandler, TournamentsInteractor tournamentsInteractor, ModerationInteractor moderationInteractor, GetCurrentUserIdInteractor userInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideTagsMainFeedDependencies(postsRepository, apiClient, userRepository, settings, language, analytics, resourceManager, newsRepository, localStorage, playersInteractor, teamsInteractor, favoritesInteractor, errorHandler, tournamentsInteractor, moderationInteractor, userInteractor));
    }
}
