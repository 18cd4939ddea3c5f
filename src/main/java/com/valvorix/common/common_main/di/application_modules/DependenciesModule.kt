/*
 * Assembles the app's object graph by hand. Each provide method takes collaborators that already
 * exist and either constructs one implementation or returns an anonymous feature dependencies
 * object whose getters hand those collaborators back. Nearly everything hangs off the ApiClient:
 * its context, network sources, router, event mediator, screens counter, date format and app type
 * holder feed the other providers, so provideApiClient must run before any provider that takes an
 * ApiClient. Arguments are shared by every caller of a getter. Getters that call a constructor or
 * a helper such as appNavigator build a new object on each call. Providers must be called in the
 * order their parameter types require.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.example.feature_search.di.SearchDependencies
import com.valvorix.common.common_bl.chats.data.ChatsBusinessLogicImpl
import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic
import com.valvorix.common.common_bl.content.data.ClubFeedInteractorImpl
import com.valvorix.common.common_bl.content.data.FeedInteractorImpl
import com.valvorix.common.common_bl.content.data.ModerationInteractorImpl
import com.valvorix.common.common_bl.content.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.content.data.PostsRepositoryImpl
import com.valvorix.common.common_bl.content.data.TagsRepositoryImpl
import com.valvorix.common.common_bl.content.data.VotingInteractorImpl
import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.content.domain.TagsRepository
import com.valvorix.common.common_bl.content.domain.VotingInteractor
import com.valvorix.common.common_bl.discussions.data.GetUnreadDiscussionsCountInteractorImpl
import com.valvorix.common.common_bl.matches.data.GetFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.data.RemoveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.SaveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.settings.data.GetPushSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.OnboardingRepositoryImpl
import com.valvorix.common.common_bl.settings.data.SaveOnboardingIsShownInteractorImpl
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository
import com.valvorix.common.common_bl.sport.data.ClubInteractorImpl
import com.valvorix.common.common_bl.sport.data.MatchInteractorImpl
import com.valvorix.common.common_bl.sport.data.PlayersInteractorImpl
import com.valvorix.common.common_bl.sport.data.StandingsInteractorImpl
import com.valvorix.common.common_bl.sport.data.TournamentsInteractorImpl
import com.valvorix.common.common_bl.sport.data.TournamentsRepositoryImpl
import com.valvorix.common.common_bl.sport.data.TransfersInteractorImpl
import com.valvorix.common.common_bl.sport.domain.ClubInteractor
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor
import com.valvorix.common.common_bl.teams.data.TeamsRepositoryImpl
import com.valvorix.common.common_bl.user.data.GetCurrentUserIdInteractorImpl
import com.valvorix.common.common_bl.user.data.ProfileInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.ProfileInteractor
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsInteractorImpl
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.AnalyticsTrackerImpl
import com.valvorix.core.core_ads.data.GetBannerAdInteractorImpl
import com.valvorix.core.core_ads.data.GetBettingOddsAdInteractorImpl
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_api.ApiClientImpl
import com.valvorix.core.core_auth.data.AuthManager
import com.valvorix.core.core_auth.data.LogoutHandler
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_database.data.LocalStorage
import com.valvorix.core.core_database.di.DatabaseApi
import com.valvorix.core.core_database.di.DatabaseComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_main.navigation.MainNavigator
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_remote_settings.data.RemoteConfig
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_remote_settings.data.RemoteConfigSourceImpl
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import com.valvorix.core.core_subscriptions.domain.GetSubscriptionPlanVariantInteractorImpl
import com.valvorix.core.core_subscriptions.domain.GetSubscriptionProductsInteractorImpl
import com.valvorix.core.core_subscriptions.domain.GetUserSubscriptionPeriodInteractorImpl
import com.valvorix.core.core_subscriptions.domain.HasActiveSubscriptionInteractorImpl
import com.valvorix.core.core_subscriptions.domain.PurchaseSubscriptionInteractorImpl
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManagerImpl
import com.valvorix.core.core_subscriptions.domain.UpgradeSubscriptionInteractorImpl
import com.valvorix.core.core_subscriptions.mapper.SubscriptionsProductMapper
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature_chat.di.ChatDependencies
import com.valvorix.feature_chat_feed.di.ChatFeedDependencies
import com.valvorix.feature_post_editor.di.PostEditorDependencies
import com.valvorix.features.clubs.club_app_team.di.ClubTeamDependencies
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies
import com.valvorix.features.content.feature_content_core.di.ContentCoreApi
import com.valvorix.features.content.feature_content_core.di.ContentCoreDependencies
import com.valvorix.features.content.feature_content_news.di.ContentNewsDependencies
import com.valvorix.features.content.feature_content_post.di.ContentPostDependencies
import com.valvorix.features.feature_blog.di.BlogDependencies
import com.valvorix.features.feature_comments.di.CommentsApi
import com.valvorix.features.feature_comments.di.CommentsDependencies
import com.valvorix.features.feature_subscriptions.di.SubscriptionsDependencies
import com.valvorix.features.feed.feature_feed_main.di.FeedMainDependencies
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDependencies
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies
import com.valvorix.features.match.feature_match_home.di.MatchDependencies
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies
import com.valvorix.features.match.feature_match_main.di.MatchMainDependencies
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies
import com.valvorix.features.match.feature_match_statistics.di.MatchStatisticsDependencies
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies
import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies
import com.valvorix.features.onboarding.di.OnboardingDependencies
import org.talnotix.mu.R

/**
 * Opens the app's screens for the features, over the app's router.
 */
fun appNavigator(apiClient: ApiClient): AppNavigator =
    MainNavigator(apiClient.router(), MainFragmentStarter(apiClient.appTypeHolder()), apiClient.appTypeHolder())

/**
 * The matches from the network and the favourite matches of the device's database.
 */
fun matchesRepository(apiClient: ApiClient, settings: SettingsLocalSource) = MatchesRepositoryImpl(
    settings,
    apiClient.network().matchesNetworkSource(),
    apiClient.network().tabMatchesNetworkSource(),
    ResultHandler(),
    DatabaseComponent.create(DependenciesModule().provideDatabaseDependencies(apiClient.context())).getFavoriteMatchesLocalDataSource(),
)

/**
 * Pairs the chats network source with a new ResultHandler. Every call returns a separate
 * repository, so the chats business logic and the unread discussion counters built from this never
 * share a repository instance.
 */
private fun chatsRepository(apiClient: ApiClient) = ChatsRepositoryImpl(apiClient.network().chatsNetworkSource(), ResultHandler())

/**
 * Counts unread discussions over a chats repository built for this call, scoped by the app name
 * from the client's app type holder. Match center and match main call this on every getter call,
 * so each call builds a new counter and repository.
 */
private fun unreadDiscussions(apiClient: ApiClient) =
    GetUnreadDiscussionsCountInteractorImpl(chatsRepository(apiClient), apiClient.appTypeHolder().getAppName())

/**
 * Builds the app-wide services and the dependencies of each feature.
 */
class DependenciesModule {
    // apiUrl and appVersion are string resource ids, resolved through the context before the
    // client receives them. The app type comes from the app_type string through AppType.valueOf,
    // which throws IllegalArgumentException unless the text matches an enum constant name exactly,
    // case included. A build whose resource does not match therefore fails here, at graph
    // creation. The holder also carries the package name and the app_name string, which
    // unreadDiscussions later reads back through getAppName.
    fun provideApiClient(context: Context, apiUrl: Int, userAgent: String, appVersion: Int): ApiClientImpl = ApiClientImpl(
        context,
        context.getString(apiUrl),
        userAgent,
        context.getString(appVersion),
        AppTypeHolder(AppType.valueOf(context.getString(R.string.app_type)), context.packageName, context.getString(R.string.app_name)),
    )

    // The result is a SettingsLocalSourceImpl over the given context. It satisfies the
    // SettingsLocalSource parameters of the providers below. provideMatchHeaderDependencies is the
    // exception: it constructs its own SettingsLocalSourceImpl instead of taking one.
    fun provideSettings(
        context: Context,
        dispatchers: CommonCoroutineDispatchers,
        apiClient: ApiClient,
    ): SettingsLocalSourceImpl = SettingsLocalSourceImpl(context)

    // The user data source is built over the context. provideUserInteractor derives the current
    // user id from a source of this type, and many features receive it as their user repository.
    fun provideUserRepository(
        settings: SettingsLocalSource,
        appInfo: BuildInfo,
        context: Context,
        apiClient: ApiClient,
    ): UserDataLocalSourceImpl = UserDataLocalSourceImpl(context)

    // The remote config values all come from string resources of the client's context, not from a
    // request: two subscription product ids, a settings variant, a plan variant and the new-app
    // info text. The with block makes each getString resolve on apiClient.context(), not on some
    // other context.
    fun provideConfigRepository(
        apiClient: ApiClient,
        language: LanguageManager,
        settings: SettingsLocalSource,
    ): RemoteConfigSourceImpl = with(apiClient.context()) {
        // The first four values are positional and only newAppInfo is named. Reordering these
        // lines would silently swap product ids or variants if the strings still type-check, so
        // their order must follow the parameter order of RemoteConfig.
        RemoteConfigSourceImpl(
            RemoteConfig(
                getString(R.string.subscription_month_product_id),
                getString(R.string.subscription_year_product_id),
                getString(R.string.subscription_setting_variant),
                getString(R.string.subscription_plan_variant),
                newAppInfo = getString(R.string.new_app_info),
            ),
        )
    }

    // The subscriptions manager maps store products with SubscriptionsProductMapper, reads the
    // config source, follows activities through the client's activitiesWatcher, runs on the
    // client's dispatcher provider and also receives the client itself. apply calls init with the
    // client's context before the instance is returned, so callers of this provider always get it
    // after init. Constructing SubscriptionsManagerImpl directly elsewhere would skip that step.
    fun provideConfigInteractor(
        apiClient: ApiClient,
        configRepository: RemoteConfigSource,
    ): SubscriptionsManagerImpl = SubscriptionsManagerImpl(
        SubscriptionsProductMapper(),
        configRepository,
        apiClient.activitiesWatcher(),
        apiClient.dispatcherProvider(),
        apiClient,
    ).apply { init(apiClient.context()) }

    // The result wraps the given context. Several feature getters below construct their own
    // ResourceManagerImpl from apiClient.context() on every call, so resource managers are not one
    // shared instance across the app.
    fun provideResourceManager(
        context: Context,
        settings: SettingsLocalSource,
        language: LanguageManager,
        apiClient: ApiClient,
        configInteractor: SubscriptionsManager,
    ): ResourceManagerImpl = ResourceManagerImpl(context)

    // The tracker is constructed with no arguments. The subscriptions feature wraps whatever
    // tracker it receives in AnalyticsInteractorImpl, while the other features take the tracker as
    // is.
    fun provideAnalytics(
        apiClient: ApiClient,
        context: Context,
        settings: SettingsLocalSource,
    ): AnalyticsTrackerImpl = AnalyticsTrackerImpl()

    // ResultHandler has a no-argument constructor. Most repositories and interactors in this file
    // create their own ResultHandler() instead of receiving this one, so the instance returned
    // here reaches only the features that take an errorHandler parameter.
    fun provideErrorHandler(
        apiClient: ApiClient,
        resourceManager: ResourceManager,
        settings: SettingsLocalSource,
        context: Context,
    ): ResultHandler = ResultHandler()

    // The current user id is read through the user data source alone. Comments, content, feed,
    // profile, club, chat, subscriptions, post editor, match main and onboarding all receive the
    // resulting interactor.
    fun provideUserInteractor(
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
        settings: SettingsLocalSource,
    ): GetCurrentUserIdInteractorImpl = GetCurrentUserIdInteractorImpl(userRepository)

    // Every getter returns a captured argument, so repeated calls yield the same instances.
    // getNavigator is the exception: it builds a new MainNavigator over the client's router on
    // each call.
    fun provideAuthDependencies(
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        authManager: AuthManager,
        userInteractor: GetCurrentUserIdInteractor,
        localStorage: LocalStorage,
        context: Context,
    ): AuthDependencies = object : AuthDependencies {
        override fun getSettings() = settings
        override fun getUserRepository() = userRepository
        override fun getApiClient() = apiClient
        override fun getAnalytics() = analytics
        override fun getAuthManager() = authManager
        override fun getUserInteractor() = userInteractor
        override fun getLocalStorage() = localStorage
        override fun getContext() = context
        // appNavigator reads router() and appTypeHolder() from the client at call time. Both the
        // MainFragmentStarter and the navigator receive the client's app type holder, so screen
        // starting follows the same app type the client was built with.
        override fun getNavigator() = appNavigator(apiClient)
    }

    // The onboarding repository is built on the client's context. The onboarding feature wraps it
    // twice, once to read push settings and once to save that onboarding was shown.
    fun provideOnboardingRepository(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
    ): OnboardingRepositoryImpl = OnboardingRepositoryImpl(apiClient.context())

    // The content core object only hands back its four arguments. Unlike most feature objects, it
    // builds nothing per call, not even a navigator.
    fun provideContentCoreDependencies(
        apiClient: ApiClient,
        commonMainDependencies: CommonMainDependencies,
        analytics: AnalyticsTracker,
        localStorage: LocalStorage,
    ): ContentCoreDependencies = object : ContentCoreDependencies {
        override fun getApiClient() = apiClient
        override fun getCommonMainDependencies() = commonMainDependencies
        override fun getAnalytics() = analytics
        override fun getLocalStorage() = localStorage
    }

    // Posts, news, moderation, voting and feed all read the client's content network source, and
    // each pairs it with its own new ResultHandler. They are separate objects over one source.
    fun providePostsRepository(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): PostsRepositoryImpl = PostsRepositoryImpl(apiClient.network().contentNetworkSource(), ResultHandler())

    // News uses the same content network source as posts but is a separate repository. Comments,
    // content, feed, profile, club feed, chat and blog receive it.
    fun provideNewsRepository(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): NewsRepositoryImpl = NewsRepositoryImpl(apiClient.network().contentNetworkSource(), ResultHandler())

    // Moderation requests go through the content network source. Comments, both content features,
    // feed main and feed post, profile, club feed and blog receive the resulting interactor.
    fun provideModerationInteractor(
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
    ): ModerationInteractorImpl = ModerationInteractorImpl(apiClient.network().contentNetworkSource(), ResultHandler())

    // Comments receive both the posts and the news repositories, so one comments feature can serve
    // either kind of content. Only the navigator is rebuilt on each call; every other getter
    // returns its argument.
    fun provideCommentsDependencies(
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        postsRepository: PostsRepository,
        newsRepository: NewsRepository,
        apiClient: ApiClient,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        localStorage: LocalStorage,
        errorHandler: ResultHandler,
        userInteractor: GetCurrentUserIdInteractor,
        moderationInteractor: ModerationInteractor,
    ): CommentsDependencies = object : CommentsDependencies {
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getPostsRepository() = postsRepository
        override fun getNewsRepository() = newsRepository
        override fun getApiClient() = apiClient
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getLocalStorage() = localStorage
        override fun getErrorHandler() = errorHandler
        override fun getUserInteractor() = userInteractor
        override fun getModerationInteractor() = moderationInteractor
        // Each call builds a new MainNavigator. Holding on to one navigator is therefore a choice
        // of the caller, not of this object.
        override fun getNavigator() = appNavigator(apiClient)
    }

    // News screens get the content core API next to the comments API. Both of those components
    // must be built before this provider is called, and getCommentsApi returns the commentsApi
    // argument.
    fun provideContentNewsDependencies(
        contentCoreApi: ContentCoreApi,
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        commentsApi: CommentsApi,
        commentsApi2: CommentsApi,
        postsRepository: PostsRepository,
        newsRepository: NewsRepository,
        localStorage: LocalStorage,
        errorHandler: ResultHandler,
        userInteractor: GetCurrentUserIdInteractor,
        moderationInteractor: ModerationInteractor,
    ): ContentNewsDependencies = object : ContentNewsDependencies {
        override fun getContentCoreApi() = contentCoreApi
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getCommentsApi() = commentsApi
        override fun getPostsRepository() = postsRepository
        override fun getNewsRepository() = newsRepository
        override fun getLocalStorage() = localStorage
        override fun getErrorHandler() = errorHandler
        override fun getUserInteractor() = userInteractor
        override fun getModerationInteractor() = moderationInteractor
        override fun getNavigator() = appNavigator(apiClient)
    }

    // TagsRepositoryImpl is built with no arguments. Content post, match, match center, match
    // header, match home, profile and club matches all take a TagsRepository.
    fun provideTagsRepository(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): TagsRepositoryImpl = TagsRepositoryImpl()

    // Voting goes through the content network source with a new ResultHandler.
    // provideClubFeedInteractor calls this method itself, so the voting inside the club feed
    // interactor is a separate instance from the VotingInteractor passed to other features.
    fun provideVotingInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): VotingInteractorImpl = VotingInteractorImpl(apiClient.network().contentNetworkSource(), ResultHandler())

    // Post screens take the widest slice of the content group: both repositories, tags, voting,
    // moderation, the content core API and the comments API, plus user, settings and storage
    // sources.
    fun provideContentPostDependencies(
        postsRepository: PostsRepository,
        contentCoreApi: ContentCoreApi,
        tagsRepository: TagsRepository,
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        newsRepository: NewsRepository,
        commentsApi: CommentsApi,
        commentsApi2: CommentsApi,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        localStorage: LocalStorage,
        votingInteractor: VotingInteractor,
        errorHandler: ResultHandler,
        userInteractor: GetCurrentUserIdInteractor,
        moderationInteractor: ModerationInteractor,
    ): ContentPostDependencies = object : ContentPostDependencies {
        override fun getPostsRepository() = postsRepository
        override fun getContentCoreApi() = contentCoreApi
        override fun getTagsRepository() = tagsRepository
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getNewsRepository() = newsRepository
        override fun getCommentsApi() = commentsApi
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getLocalStorage() = localStorage
        override fun getVotingInteractor() = votingInteractor
        override fun getErrorHandler() = errorHandler
        override fun getUserInteractor() = userInteractor
        override fun getModerationInteractor() = moderationInteractor
        override fun getNavigator() = appNavigator(apiClient)
    }

    // Delegates to the top-level matchesRepository. That function creates a new DependenciesModule
    // and a new DatabaseComponent from the client's context on each call, so every repository
    // built here comes with its own database component.
    fun provideMatchesRepository(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): MatchesRepositoryImpl = matchesRepository(apiClient, settings)

    // The feed interactor reads the content network source with a new ResultHandler. Feed main and
    // club feed receive it.
    fun provideFeedInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        analytics: AnalyticsTracker,
    ): FeedInteractorImpl = FeedInteractorImpl(apiClient.network().contentNetworkSource(), ResultHandler())

    // The database component needs only a context. The top-level matchesRepository calls this on a
    // new DependenciesModule. That works because the module holds no state of its own, so any
    // instance gives the same kind of result.
    fun provideDatabaseDependencies(context: Context): DatabaseDependencies = object : DatabaseDependencies {
        override fun getContext() = context
    }

    // ContentSubscriptionManagerImpl is built with no arguments. Feed main, match center, club
    // matches, club feed and match header receive it as their favorites interactor or content
    // subscriptions.
    fun provideFavoritesInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
        databaseApi: DatabaseApi,
    ): ContentSubscriptionManagerImpl = ContentSubscriptionManagerImpl()

    // Feed main combines content (news, voting, moderation, feed), matches, favorites and auth.
    // All getters return captured arguments except getNavigator, which builds a new navigator per
    // call.
    fun provideFeedMainDependencies(
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        newsRepository: NewsRepository,
        localStorage: LocalStorage,
        matchesRepository: MatchesRepository,
        votingInteractor: VotingInteractor,
        userInteractor: GetCurrentUserIdInteractor,
        feedInteractor: FeedInteractor,
        errorHandler: ResultHandler,
        favoritesInteractor: ContentSubscriptionManager,
        moderationInteractor: ModerationInteractor,
        authApi: AuthApi,
    ): FeedMainDependencies = object : FeedMainDependencies {
        override fun getUserRepository() = userRepository
        override fun getApiClient() = apiClient
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getNewsRepository() = newsRepository
        override fun getLocalStorage() = localStorage
        override fun getMatchesRepository() = matchesRepository
        override fun getVotingInteractor() = votingInteractor
        override fun getUserInteractor() = userInteractor
        override fun getFeedInteractor() = feedInteractor
        override fun getErrorHandler() = errorHandler
        override fun getFavoritesInteractor() = favoritesInteractor
        override fun getModerationInteractor() = moderationInteractor
        override fun getAuthApi() = authApi
        override fun getNavigator() = appNavigator(apiClient)
    }

    // This object overrides no getNavigator, unlike feed main and feed post. Its getters only
    // return the arguments it captured.
    fun provideFeedNewsDependencies(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        localStorage: LocalStorage,
        votingInteractor: VotingInteractor,
        userInteractor: GetCurrentUserIdInteractor,
        matchesRepository: MatchesRepository,
    ): FeedNewsDependencies = object : FeedNewsDependencies {
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getLocalStorage() = localStorage
        override fun getVotingInteractor() = votingInteractor
        override fun getUserInteractor() = userInteractor
        override fun getMatchesRepository() = matchesRepository
    }

    // Feed post reads both posts and news together with matches, moderation and auth. The
    // navigator is the only object built per call.
    fun provideFeedPostDependencies(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        newsRepository: NewsRepository,
        localStorage: LocalStorage,
        matchesRepository: MatchesRepository,
        postsRepository: PostsRepository,
        moderationInteractor: ModerationInteractor,
        userInteractor: GetCurrentUserIdInteractor,
        authApi: AuthApi,
    ): FeedPostDependencies = object : FeedPostDependencies {
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getNewsRepository() = newsRepository
        override fun getLocalStorage() = localStorage
        override fun getMatchesRepository() = matchesRepository
        override fun getPostsRepository() = postsRepository
        override fun getModerationInteractor() = moderationInteractor
        override fun getUserInteractor() = userInteractor
        override fun getAuthApi() = authApi
        override fun getNavigator() = appNavigator(apiClient)
    }

    // The players interactor is constructed with no arguments and takes nothing from the client.
    fun providePlayersInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): PlayersInteractorImpl = PlayersInteractorImpl()

    // with(apiClient.network()) resolves the season, statistics and teams sources on the client's
    // network object. The repository also receives a new ResultHandler and the settings source, in
    // that positional order.
    fun provideTeamsInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): TeamsRepositoryImpl = with(apiClient.network()) {
        TeamsRepositoryImpl(matchSeasonNetworkSource(), statisticsNetworkSource(), teamsNetworkSource(), ResultHandler(), settings)
    }

    // Tournaments read the tab matches and match season sources plus the settings source. Tab
    // matches is the same network source the matches repository uses for its tab data.
    fun provideTournamentsInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): TournamentsInteractorImpl = with(apiClient.network()) {
        TournamentsInteractorImpl(tabMatchesNetworkSource(), matchSeasonNetworkSource(), settings)
    }

    // Standings read the tournaments network source, the same source provideTournamentsRepository
    // passes to its repository.
    fun provideStandingsInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): StandingsInteractorImpl = StandingsInteractorImpl(apiClient.network().tournamentsNetworkSource())

    // The match interactor is constructed with no arguments. Match header, match home and club
    // matches receive it.
    fun provideMatchInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): MatchInteractorImpl = MatchInteractorImpl()

    // Match screens get their captured arguments plus objects made on each call: a navigator, the
    // client's event mediator, a banner ad interactor and a betting odds ad interactor.
    fun provideMatchDependencies(
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        tagsRepository: TagsRepository,
        localStorage: LocalStorage,
        errorHandler: ResultHandler,
    ): MatchDependencies = object : MatchDependencies {
        override fun getSettings() = settings
        override fun getUserRepository() = userRepository
        override fun getApiClient() = apiClient
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getTagsRepository() = tagsRepository
        override fun getLocalStorage() = localStorage
        override fun getErrorHandler() = errorHandler
        override fun getNavigator() = appNavigator(apiClient)
        override fun getEventMediator() = apiClient.getEventMediator()
        // The ad unit id is read from the match_banner_ad_unit_id string on every call, and each
        // call returns a new interactor bound to it. Match statistics uses the same resource, so
        // both show the same unit.
        override fun getBannerAdInteractor() = GetBannerAdInteractorImpl(apiClient.context().getString(R.string.match_banner_ad_unit_id))
        override fun getBettingOddsAdInteractor() = GetBettingOddsAdInteractorImpl()
    }

    // Match center relies on per-call construction. The remove, read and save favorites
    // interactors all wrap the same injected matchesRepository, so they work on one repository.
    // The ads component, resource manager, navigator and discussions counter are new objects on
    // each getter call.
    fun provideMatchCenterDependencies(
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        localStorage: LocalStorage,
        matchesRepository: MatchesRepository,
        databaseApi: DatabaseApi,
        tagsRepository: TagsRepository,
        errorHandler: ResultHandler,
        favoritesInteractor: ContentSubscriptionManager,
    ): MatchCenterDependencies = object : MatchCenterDependencies {
        // getMatchesInteractor returns the remove interactor, getMatchesUseCase the read
        // interactor, and getMatchesSource the save interactor. All three share the
        // matchesRepository argument.
        override fun getMatchesInteractor() = RemoveFavoriteMatchesInfoInteractorImpl(matchesRepository)
        override fun getMatchesUseCase() = GetFavoriteMatchesInfoInteractorImpl(matchesRepository)
        // The favorite matches rows come from the injected DatabaseApi, not from the database
        // component that the top-level matchesRepository builds inside each repository.
        override fun getDatabaseRepository() = databaseApi.getFavoriteMatchesLocalDataSource()
        // A new AdsComponent is created on every call; no ads state is kept by this object.
        override fun getAdsInteractor() = AdsComponent()
        override fun getNetworkSource() = apiClient.network().matchCenterNetworkSource()
        override fun getResultHandler() = errorHandler
        override fun getNavigator() = appNavigator(apiClient)
        // Built from the client's context on each call, unlike the ResourceManager that other
        // features receive as a parameter.
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
        override fun getMainSettings() = settings
        override fun getEventMediator() = apiClient.getEventMediator()
        override fun getAnalytics() = analytics
        override fun getUserSettings() = userRepository
        // The screens counter and the event mediator are read from the client at call time, so
        // every feature that reads them from the same client sees the client's own objects.
        override fun getScreensCounter() = apiClient.getScreensCounter()
        override fun getContentSubscriptions() = favoritesInteractor
        override fun getMatchesSource() = SaveFavoriteMatchesInfoInteractorImpl(matchesRepository)
        // Each call counts unread discussions over a new chats repository, scoped by the client's
        // app name.
        override fun getDiscussions() = unreadDiscussions(apiClient)
    }

    // Profile data comes from the users network source with a new ResultHandler.
    fun provideProfileInteractor(
        userRepository: UserDataLocalSource,
        apiClient: ApiClient,
        settings: SettingsLocalSource,
    ): ProfileInteractorImpl = ProfileInteractorImpl(apiClient.network().usersNetworkSource(), ResultHandler())

    // The tournaments repository reads the tournaments network source; profile receives it.
    fun provideTournamentsRepository(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): TournamentsRepositoryImpl = TournamentsRepositoryImpl(apiClient.network().tournamentsNetworkSource())

    // Profile takes the largest set of collaborators, including the auth manager, logout handler,
    // coroutine dispatchers and subscriptions manager. All getters return captured arguments
    // except getNavigator, which builds a new navigator per call.
    fun provideProfileDependencies(
        context: Context,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        postsRepository: PostsRepository,
        apiClient: ApiClient,
        commentsApi: CommentsApi,
        profileInteractor: ProfileInteractor,
        authApi: AuthApi,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        authManager: AuthManager,
        logoutHandler: LogoutHandler,
        localStorage: LocalStorage,
        newsRepository: NewsRepository,
        tagsRepository: TagsRepository,
        dispatchers: CommonCoroutineDispatchers,
        matchesRepository: MatchesRepository,
        tournamentsRepository: TournamentsRepository,
        userInteractor: GetCurrentUserIdInteractor,
        configInteractor: SubscriptionsManager,
        moderationInteractor: ModerationInteractor,
    ): ProfileDependencies = object : ProfileDependencies {
        override fun getContext() = context
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getPostsRepository() = postsRepository
        override fun getApiClient() = apiClient
        override fun getCommentsApi() = commentsApi
        override fun getProfileInteractor() = profileInteractor
        override fun getAuthApi() = authApi
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getAuthManager() = authManager
        override fun getLogoutHandler() = logoutHandler
        override fun getLocalStorage() = localStorage
        override fun getNewsRepository() = newsRepository
        override fun getTagsRepository() = tagsRepository
        override fun getDispatchers() = dispatchers
        override fun getMatchesRepository() = matchesRepository
        override fun getTournamentsRepository() = tournamentsRepository
        override fun getUserInteractor() = userInteractor
        override fun getConfigInteractor() = configInteractor
        override fun getModerationInteractor() = moderationInteractor
        override fun getNavigator() = appNavigator(apiClient)
    }

    // Search gets analytics, user and settings sources, the client, local storage and matches. Its
    // navigator is rebuilt on each call.
    fun provideSearchDependencies(
        analytics: AnalyticsTracker,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        apiClient: ApiClient,
        localStorage: LocalStorage,
        matchesRepository: MatchesRepository,
    ): SearchDependencies = object : SearchDependencies {
        override fun getAnalytics() = analytics
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getMatchesRepository() = matchesRepository
        override fun getNavigator() = appNavigator(apiClient)
    }

    // The transfers interactor is constructed with no arguments; club feed receives it.
    fun provideTransfersInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): TransfersInteractorImpl = TransfersInteractorImpl()

    // Club team exposes only captured arguments and no navigator.
    fun provideClubTeamDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        analytics: AnalyticsTracker,
        userInteractor: GetCurrentUserIdInteractor,
        matchesRepository: MatchesRepository,
    ): ClubTeamDependencies = object : ClubTeamDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getAnalytics() = analytics
        override fun getUserInteractor() = userInteractor
        override fun getMatchesRepository() = matchesRepository
    }

    // Club matches combine match, standings, tournaments, favorites and matches with tags and the
    // error handler. Every getter returns its argument unchanged.
    fun provideClubMatchesDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        analytics: AnalyticsTracker,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        tagsRepository: TagsRepository,
        matchInteractor: MatchInteractor,
        favoritesInteractor: ContentSubscriptionManager,
        standingsInteractor: StandingsInteractor,
        matchesRepository: MatchesRepository,
        userInteractor: GetCurrentUserIdInteractor,
        errorHandler: ResultHandler,
        tournamentsInteractor: TournamentsInteractor,
    ): ClubMatchesDependencies = object : ClubMatchesDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getAnalytics() = analytics
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getTagsRepository() = tagsRepository
        override fun getMatchInteractor() = matchInteractor
        override fun getFavoritesInteractor() = favoritesInteractor
        override fun getStandingsInteractor() = standingsInteractor
        override fun getMatchesRepository() = matchesRepository
        override fun getUserInteractor() = userInteractor
        override fun getErrorHandler() = errorHandler
        override fun getTournamentsInteractor() = tournamentsInteractor
    }

    // The club interactor is constructed with no arguments; club feed receives it.
    fun provideClubInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): ClubInteractorImpl = ClubInteractorImpl()

    // A new voting interactor is built through provideVotingInteractor instead of being taken as a
    // parameter. The club feed's voting therefore has its own ResultHandler and instance.
    fun provideClubFeedInteractor(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
    ): ClubFeedInteractorImpl = ClubFeedInteractorImpl(provideVotingInteractor(apiClient, settings, userRepository))

    // Club feed mixes club, transfers, favorites, feed, news, moderation and auth. Only the
    // navigator is built on each call.
    fun provideClubFeedDependencies(
        apiClient: ApiClient,
        clubInteractor: ClubInteractor,
        settings: SettingsLocalSource,
        localStorage: LocalStorage,
        favoritesInteractor: ContentSubscriptionManager,
        transfersInteractor: TransfersInteractor,
        clubFeedInteractor: ClubFeedInteractor,
        matchesRepository: MatchesRepository,
        userInteractor: GetCurrentUserIdInteractor,
        resourceManager: ResourceManager,
        errorHandler: ResultHandler,
        analytics: AnalyticsTracker,
        newsRepository: NewsRepository,
        feedInteractor: FeedInteractor,
        moderationInteractor: ModerationInteractor,
        authApi: AuthApi,
    ): ClubFeedDependencies = object : ClubFeedDependencies {
        override fun getApiClient() = apiClient
        override fun getClubInteractor() = clubInteractor
        override fun getSettings() = settings
        override fun getLocalStorage() = localStorage
        override fun getFavoritesInteractor() = favoritesInteractor
        override fun getTransfersInteractor() = transfersInteractor
        override fun getClubFeedInteractor() = clubFeedInteractor
        override fun getMatchesRepository() = matchesRepository
        override fun getUserInteractor() = userInteractor
        override fun getResourceManager() = resourceManager
        override fun getErrorHandler() = errorHandler
        override fun getAnalytics() = analytics
        override fun getNewsRepository() = newsRepository
        override fun getFeedInteractor() = feedInteractor
        override fun getModerationInteractor() = moderationInteractor
        override fun getAuthApi() = authApi
        override fun getNavigator() = appNavigator(apiClient)
    }

    // The chats business logic wraps a chats repository built by chatsRepository for this call.
    // unreadDiscussions builds yet another, so the two never share a repository.
    fun provideChatInteractor(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
    ): ChatsBusinessLogicImpl = ChatsBusinessLogicImpl(chatsRepository(apiClient))

    // Chat screens get captured arguments plus a navigator rebuilt per call. News is included next
    // to the chats business logic.
    fun provideChatDependencies(
        analytics: AnalyticsTracker,
        apiClient: ApiClient,
        localStorage: LocalStorage,
        chatInteractor: ChatsBusinessLogic,
        userInteractor: GetCurrentUserIdInteractor,
        errorHandler: ResultHandler,
        newsRepository: NewsRepository,
    ): ChatDependencies = object : ChatDependencies {
        override fun getAnalytics() = analytics
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getChatInteractor() = chatInteractor
        override fun getUserInteractor() = userInteractor
        override fun getErrorHandler() = errorHandler
        override fun getNewsRepository() = newsRepository
        override fun getNavigator() = appNavigator(apiClient)
    }

    // Chat feed has the same shape as chat, but takes matches instead of news and overrides no
    // navigator.
    fun provideChatFeedDependencies(
        analytics: AnalyticsTracker,
        apiClient: ApiClient,
        localStorage: LocalStorage,
        chatInteractor: ChatsBusinessLogic,
        userInteractor: GetCurrentUserIdInteractor,
        errorHandler: ResultHandler,
        matchesRepository: MatchesRepository,
    ): ChatFeedDependencies = object : ChatFeedDependencies {
        override fun getAnalytics() = analytics
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getChatInteractor() = chatInteractor
        override fun getUserInteractor() = userInteractor
        override fun getErrorHandler() = errorHandler
        override fun getMatchesRepository() = matchesRepository
    }

    fun provideBlogDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        postsRepository: PostsRepository,
        newsRepository: NewsRepository,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        moderationInteractor: ModerationInteractor,
        userInteractor: GetCurrentUserIdInteractor,
    ): BlogDependencies = object : BlogDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getPostsRepository() = postsRepository
        override fun getNewsRepository() = newsRepository
        override fun getResourceManager() = resourceManager
        override fun getAnalytics() = analytics
        override fun getModerationInteractor() = moderationInteractor
        override fun getUserInteractor() = userInteractor
        override fun getNavigator() = appNavigator(apiClient)
    }

    // One ResultHandler is created per dependencies object and shared by every subscription
    // interactor it builds, while the interactors themselves are new on each getter call. All of
    // them run over the same injected SubscriptionsManager.
    fun provideSubscriptionsDependencies(
        configInteractor: SubscriptionsManager,
        apiClient: ApiClient,
        localStorage: LocalStorage,
        analytics: AnalyticsTracker,
        userInteractor: GetCurrentUserIdInteractor,
    ): SubscriptionsDependencies = object : SubscriptionsDependencies {
        // Initialised once when the object is created, so every getter below passes the same
        // handler instance.
        private val resultHandler = ResultHandler()

        override fun getHasActiveSubscriptionInteractor() = HasActiveSubscriptionInteractorImpl(configInteractor, resultHandler)
        override fun getSubscriptionPlanVariantInteractor() = GetSubscriptionPlanVariantInteractorImpl(configInteractor)
        override fun getUserSubscriptionPeriodInteractor() = GetUserSubscriptionPeriodInteractorImpl(configInteractor, resultHandler)
        override fun getSubscriptionProductsInteractor() = GetSubscriptionProductsInteractorImpl(configInteractor, resultHandler)
        override fun getPurchaseSubscriptionInteractor() = PurchaseSubscriptionInteractorImpl(configInteractor, resultHandler)
        override fun getUpgradeSubscriptionInteractor() = UpgradeSubscriptionInteractorImpl(configInteractor, resultHandler)
        // Wraps the captured tracker in a new AnalyticsInteractorImpl on every call.
        override fun getAnalytics() = AnalyticsInteractorImpl(analytics)
        override fun getUserInteractor() = userInteractor
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
        // The app type holder and date format are read from the client at call time.
        override fun getAppTypeHolder() = apiClient.appTypeHolder()
        override fun getDateFormat() = apiClient.dateFormat()
        override fun getNavigator() = appNavigator(apiClient)
    }

    // Post editor returns its captured arguments, but builds its posts repository and navigator
    // anew on each call.
    fun providePostEditorDependencies(
        apiClient: ApiClient,
        settings: SettingsLocalSource,
        localStorage: LocalStorage,
        analytics: AnalyticsTracker,
        userInteractor: GetCurrentUserIdInteractor,
        userRepository: UserDataLocalSource,
    ): PostEditorDependencies = object : PostEditorDependencies {
        override fun getApiClient() = apiClient
        override fun getSettings() = settings
        override fun getLocalStorage() = localStorage
        override fun getAnalytics() = analytics
        override fun getUserInteractor() = userInteractor
        override fun getUserRepository() = userRepository
        // Each call produces a new PostsRepositoryImpl over the content network source with its
        // own ResultHandler, through providePostsRepository.
        override fun getPostsRepository() = providePostsRepository(apiClient, userRepository, settings)
        override fun getNavigator() = appNavigator(apiClient)
    }

    // Match main exposes the chats business logic, a per-call unread discussions counter, the
    // client's event mediator and screens counter, a navigator under getNavigationApi, a new
    // resource manager and the user interactor.
    fun provideMatchMainDependencies(
        matchesRepository: MatchesRepository,
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userInteractor: GetCurrentUserIdInteractor,
        chatInteractor: ChatsBusinessLogic,
    ): MatchMainDependencies = object : MatchMainDependencies {
        override fun getChatsBusinessLogic() = chatInteractor
        // Each call builds a new counter over a new chats repository, scoped by the client's app
        // name.
        override fun getDiscussionsBusinessLogic() = unreadDiscussions(apiClient)
        override fun getEventMediator() = apiClient.getEventMediator()
        override fun getNavigationApi() = appNavigator(apiClient)
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
        override fun getScreensCounter() = apiClient.getScreensCounter()
        override fun getUserBusinessLogic() = userInteractor
    }

    // Match header returns its captured arguments, plus the navigator, event mediator, resource
    // manager and matches repository, which are built or fetched on each call.
    fun provideMatchHeaderDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        matchInteractor: MatchInteractor,
        favoritesInteractor: ContentSubscriptionManager,
        tagsRepository: TagsRepository,
    ): MatchHeaderDependencies = object : MatchHeaderDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getMatchInteractor() = matchInteractor
        override fun getFavoritesInteractor() = favoritesInteractor
        override fun getTagsRepository() = tagsRepository
        override fun getNavigator() = appNavigator(apiClient)
        override fun getEventMediator() = apiClient.getEventMediator()
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
        // A new SettingsLocalSourceImpl is built from the client's context and passed with
        // userRepository to provideMatchesRepository. Each call therefore yields a new matches
        // repository and database component, not an injected MatchesRepository.
        override fun getMatchesRepository() = provideMatchesRepository(apiClient, userRepository, SettingsLocalSourceImpl(apiClient.context()))
    }

    // Match home exposes only its captured arguments and overrides no navigator.
    fun provideMatchHomeDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        matchInteractor: MatchInteractor,
        settings: SettingsLocalSource,
        tagsRepository: TagsRepository,
        errorHandler: ResultHandler,
    ): MatchHomeDependencies = object : MatchHomeDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getMatchInteractor() = matchInteractor
        override fun getSettings() = settings
        override fun getTagsRepository() = tagsRepository
        override fun getErrorHandler() = errorHandler
    }

    // Match statistics adds a banner ad interactor bound to the match banner unit id, built on
    // each call.
    fun provideMatchStatisticsDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        errorHandler: ResultHandler,
    ): MatchStatisticsDependencies = object : MatchStatisticsDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getErrorHandler() = errorHandler
        override fun getNavigator() = appNavigator(apiClient)
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
        override fun getBannerAdInteractor() = GetBannerAdInteractorImpl(apiClient.context().getString(R.string.match_banner_ad_unit_id))
    }

    // Match table, broadcast and squad share one shape: captured arguments plus a navigator and a
    // resource manager built per call.
    fun provideMatchTableDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): MatchTableDependencies = object : MatchTableDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getNavigator() = appNavigator(apiClient)
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
    }

    fun provideMatchBroadcastDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): MatchBroadcastDependencies = object : MatchBroadcastDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getNavigator() = appNavigator(apiClient)
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
    }

    // Same shape as table and broadcast.
    fun provideMatchSquadDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
    ): MatchSquadDependencies = object : MatchSquadDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getNavigator() = appNavigator(apiClient)
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
    }

    // One ResultHandler per object is shared by the subscription and settings interactors.
    // Subscription interactors wrap the subscriptions manager, settings ones wrap the onboarding
    // repository, and sign-in comes from AuthApi.
    fun provideOnboardingDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userInteractor: GetCurrentUserIdInteractor,
        analytics: AnalyticsTracker,
        onboardingRepository: OnboardingRepository,
        configInteractor: SubscriptionsManager,
        authApi: AuthApi,
    ): OnboardingDependencies = object : OnboardingDependencies {
        private val resultHandler = ResultHandler()

        override fun getNavigator() = appNavigator(apiClient)
        override fun getEventMediator() = apiClient.getEventMediator()
        override fun getResourceManager() = ResourceManagerImpl(apiClient.context())
        override fun getAppTypeHolder() = apiClient.appTypeHolder()
        // getUserRepository returns the current user id interactor, not a user data source.
        override fun getUserRepository() = userInteractor
        // getSubscriptionsRepository returns the products interactor, getSubscriptionsFetcher the
        // purchase interactor, and getSubscriptionsUpdater the active subscription check. Each one
        // is new per call over the shared handler.
        override fun getSubscriptionsRepository() = GetSubscriptionProductsInteractorImpl(configInteractor, resultHandler)
        override fun getSubscriptionsFetcher() = PurchaseSubscriptionInteractorImpl(configInteractor, resultHandler)
        override fun getSubscriptionsUpdater() = HasActiveSubscriptionInteractorImpl(configInteractor, resultHandler)
        // Reading push settings and saving the shown flag both go through onboardingRepository
        // with the shared handler.
        override fun getSettingsRepository() = GetPushSettingsInteractorImpl(onboardingRepository, resultHandler)
        override fun getSettingsObserver() = SaveOnboardingIsShownInteractorImpl(onboardingRepository, resultHandler)
        override fun getDateProvider() = apiClient.dateFormat()
        // Both social sign-ins and the auth interactor are taken from AuthApi on each call, so
        // their lifetime is whatever AuthApi gives.
        override fun getGoogleAuth() = authApi.getGoogleAuth()
        override fun getFacebookAuth() = authApi.getFacebookAuth()
        override fun getAuthInteractor() = authApi.getAuthInteractor()
    }
}
