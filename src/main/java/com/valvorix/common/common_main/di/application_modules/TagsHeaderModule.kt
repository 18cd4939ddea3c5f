/*
 * Assembles, for each tag screen feature, an object implementing that feature's dependencies
 * interface out of services passed in as arguments. Every provide method returns a new anonymous
 * object whose getters mostly hand back the captured arguments unchanged, so repeated getter calls
 * return the same instances for as long as that object lives. Navigator and matches repository
 * getters are the exception: they compute their value on each call from the captured apiClient,
 * settings and, for the header, userRepository. The main-page dependencies also decide which
 * header and which tab screens exist for a tag, returning null where a tag has none.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_database.data.LocalStorage
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature_tags_main_feed.di.TagsMainFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.header.ClubFeedHeaderFragment
import com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesFragment
import com.valvorix.features.tags.feature_tag_squad.di.TagSquadDependencies
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies
import com.valvorix.features.tags.feature_tag_table.di.TagTableDependencies
import com.valvorix.features.tags.feature_tag_table.presentation.screen.TableFragment
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewConfig
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersDependencies
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies
import com.valvorix.features.tags.feature_tags_main.di.TagsMainDependencies
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsHeaderScreenProvider
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsTabScreens

/**
 * Builds the dependencies of the tag page and its tabs.
 */
class TagsHeaderModule {
    /**
     * Besides plain services, the returned object carries two functions that pick a header screen
     * and the tab screens for a given tag.
     */
    fun provideTagsMainDependencies(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        localStorage: LocalStorage,
    ): TagsMainDependencies = object : TagsMainDependencies {
        // The captured arguments are returned as the same references; nothing is wrapped.
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getLocalStorage() = localStorage
        // Expression body: appNavigator(apiClient) runs on every getNavigator() call rather than
        // once when the object is built.
        override fun getNavigator() = appNavigator(apiClient)

        // Of the five lambda arguments only the tag id and category are read. A FOOTBALL_TEAM tag
        // gets ClubFeedHeaderFragment.newInstance(tagId); every other category yields null.
        override fun getHeaderScreenProvider() = TagsHeaderScreenProvider { tagId, tagCategory, _, _, _ ->
            if (tagCategory == TagCategory.FOOTBALL_TEAM) ClubFeedHeaderFragment.newInstance(tagId) else null
        }

        // Each branch yields either null or a function; fragments are created only when that
        // function is invoked, so choosing tabs builds no fragments.
        override fun getTabScreens() = TagsTabScreens { tab, state ->
            when (tab) {
                // The outer braces are the branch body and the inner braces the returned lambda;
                // TableViewConfig is built from state's object id and category at invocation time,
                // not when the tab is chosen.
                TagsTab.TABLE -> { { TableFragment.newInstance(TableViewConfig(state.tagObjectId, state.tagCategory)) } }
                // If state.tagCategory is null, ?.let returns null and the calendar tab gets no
                // builder; otherwise the non-null category is captured now, while the lambda reads
                // state's id, object id, time mode and tournament tour only when it runs.
                TagsTab.CALENDAR -> state.tagCategory?.let { category ->
                    { TagMatchesFragment.newInstance(state.tagId, category, state.tagObjectId, state.tabMatchesTimeMode, state.tagTournamentTour) }
                }
                // Squad reads only the tag id and object id, so unlike CALENDAR it never yields
                // null; every tab not listed here falls to else and gets null.
                TagsTab.SQUAD -> { { SquadFragment.newInstance(state.tagId, state.tagObjectId) } }
                else -> null
            }
        }
    }

    /**
     * Sixteen services pass straight through; this object has no navigator getter and computes
     * nothing, so each getter returns the argument whose name matches it.
     */
    fun provideTagsMainFeedDependencies(
        postsRepository: PostsRepository,
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        language: LanguageManager,
        analytics: AnalyticsTracker,
        resourceManager: ResourceManager,
        newsRepository: NewsRepository,
        localStorage: LocalStorage,
        playersInteractor: PlayersInteractor,
        teamsInteractor: TeamsRepository,
        favoritesInteractor: ContentSubscriptionManager,
        errorHandler: ResultHandler,
        tournamentsInteractor: TournamentsInteractor,
        moderationInteractor: ModerationInteractor,
        userInteractor: GetCurrentUserIdInteractor,
    ): TagsMainFeedDependencies = object : TagsMainFeedDependencies {
        // teamsInteractor is a TeamsRepository and favoritesInteractor a
        // ContentSubscriptionManager; the getters return them under those interactor names.
        override fun getPostsRepository() = postsRepository
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getLanguage() = language
        override fun getAnalytics() = analytics
        override fun getResourceManager() = resourceManager
        override fun getNewsRepository() = newsRepository
        override fun getLocalStorage() = localStorage
        override fun getPlayersInteractor() = playersInteractor
        override fun getTeamsInteractor() = teamsInteractor
        override fun getFavoritesInteractor() = favoritesInteractor
        override fun getErrorHandler() = errorHandler
        override fun getTournamentsInteractor() = tournamentsInteractor
        override fun getModerationInteractor() = moderationInteractor
        override fun getUserInteractor() = userInteractor
    }

    /**
     * Table dependencies hold standings and tournaments interactors alongside the shared services;
     * only the navigator is derived.
     */
    fun provideTagTableDependencies(
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        localStorage: LocalStorage,
        errorHandler: ResultHandler,
        standingsInteractor: StandingsInteractor,
        tournamentsInteractor: TournamentsInteractor,
    ): TagTableDependencies = object : TagTableDependencies {
        override fun getApiClient() = apiClient
        override fun getAnalytics() = analytics
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getLocalStorage() = localStorage
        override fun getErrorHandler() = errorHandler
        override fun getStandingsInteractor() = standingsInteractor
        override fun getTournamentsInteractor() = tournamentsInteractor
        // As in the other objects, appNavigator(apiClient) is called again on each getNavigator().
        override fun getNavigator() = appNavigator(apiClient)
    }

    /**
     * Statistics takes settings before userRepository, the reverse of most siblings, and its
     * factory passes them in that same order. All getters are plain pass-throughs and there is no
     * navigator.
     */
    fun provideTagStatisticsDependencies(
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        settings: SettingsLocalSource,
        userRepository: UserDataLocalSource,
        resourceManager: ResourceManager,
        localStorage: LocalStorage,
        tournamentsInteractor: TournamentsInteractor,
        teamsInteractor: TeamsRepository,
    ): TagStatisticsDependencies = object : TagStatisticsDependencies {
        override fun getApiClient() = apiClient
        override fun getAnalytics() = analytics
        override fun getSettings() = settings
        override fun getUserRepository() = userRepository
        override fun getResourceManager() = resourceManager
        override fun getLocalStorage() = localStorage
        override fun getTournamentsInteractor() = tournamentsInteractor
        override fun getTeamsInteractor() = teamsInteractor
    }

    /**
     * Career gets the smallest set: six shared services and no interactors, navigator or error
     * handler, all returned as given.
     */
    fun provideTagCareerDependencies(
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        localStorage: LocalStorage,
    ): TagCareerDependencies = object : TagCareerDependencies {
        override fun getApiClient() = apiClient
        override fun getAnalytics() = analytics
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getLocalStorage() = localStorage
    }

    /**
     * Squad combines the shared services with errorHandler and tournamentsInteractor, plus a
     * navigator derived from apiClient on each call.
     */
    fun provideTagSquadDependencies(
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        errorHandler: ResultHandler,
        localStorage: LocalStorage,
        tournamentsInteractor: TournamentsInteractor,
    ): TagSquadDependencies = object : TagSquadDependencies {
        override fun getApiClient() = apiClient
        override fun getAnalytics() = analytics
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getErrorHandler() = errorHandler
        override fun getLocalStorage() = localStorage
        override fun getTournamentsInteractor() = tournamentsInteractor
        override fun getNavigator() = appNavigator(apiClient)
    }

    /**
     * Matches has no userRepository parameter, so its matches repository is built from apiClient
     * and settings alone.
     */
    fun provideTagMatchesDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        analytics: AnalyticsTracker,
        settings: SettingsLocalSource,
        resourceManager: ResourceManager,
        errorHandler: ResultHandler,
        matchInteractor: MatchInteractor,
        favoritesInteractor: ContentSubscriptionManager,
    ): TagMatchesDependencies = object : TagMatchesDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getAnalytics() = analytics
        override fun getSettings() = settings
        override fun getResourceManager() = resourceManager
        override fun getErrorHandler() = errorHandler
        override fun getMatchInteractor() = matchInteractor
        override fun getFavoritesInteractor() = favoritesInteractor
        // matchesRepository(apiClient, settings) is evaluated on each getMatchesRepository() call,
        // so the object itself stores no repository.
        override fun getMatchesRepository() = matchesRepository(apiClient, settings)
        override fun getNavigator() = appNavigator(apiClient)
    }

    /**
     * The header object exposes a navigator and a matches repository, both derived on demand
     * rather than stored.
     */
    fun provideTagsHeaderDependencies(
        apiClient: ApiClient,
        localStorage: LocalStorage,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        analytics: AnalyticsTracker,
    ): TagsHeaderDependencies = object : TagsHeaderDependencies {
        override fun getApiClient() = apiClient
        override fun getLocalStorage() = localStorage
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getAnalytics() = analytics
        override fun getNavigator() = appNavigator(apiClient)
        // Unlike TagMatchesDependencies, the repository comes from a new DependenciesModule
        // instance created on every call and is given userRepository as well as apiClient and
        // settings.
        override fun getMatchesRepository() = DependenciesModule().provideMatchesRepository(apiClient, userRepository, settings)
    }

    /**
     * Transfers gets players, teams and transfers interactors with the error handler; it exposes
     * no navigator and derives nothing, each getter returning its argument.
     */
    fun provideTagTransfersDependencies(
        apiClient: ApiClient,
        analytics: AnalyticsTracker,
        settings: SettingsLocalSource,
        playersInteractor: PlayersInteractor,
        teamsInteractor: TeamsRepository,
        resourceManager: ResourceManager,
        transfersInteractor: TransfersInteractor,
        errorHandler: ResultHandler,
        localStorage: LocalStorage,
    ): TagTransfersDependencies = object : TagTransfersDependencies {
        override fun getApiClient() = apiClient
        override fun getAnalytics() = analytics
        override fun getSettings() = settings
        override fun getPlayersInteractor() = playersInteractor
        override fun getTeamsInteractor() = teamsInteractor
        override fun getResourceManager() = resourceManager
        override fun getTransfersInteractor() = transfersInteractor
        override fun getErrorHandler() = errorHandler
        override fun getLocalStorage() = localStorage
    }
}
