/*
 * Maps each concrete service, repository and feature component to the interface type other code
 * depends on, so callers never name the implementation class. Most functions return their argument
 * unchanged, typed as the interface; the implementation is built elsewhere and only passed
 * through. The feature-API functions instead construct a component from a dependencies object, and
 * the language function builds a small adapter over LanguageHelper. The factory classes in this
 * package call these functions one-to-one and reject a null result, so none of them may return
 * null. The class has no fields, so nothing is kept between calls.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.content.data.NewsRepositoryImpl
import com.valvorix.common.common_bl.content.data.PostsRepositoryImpl
import com.valvorix.common.common_bl.content.data.TagsRepositoryImpl
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.content.domain.TagsRepository
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.sport.data.TournamentsRepositoryImpl
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.AnalyticsTrackerImpl
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_api.ApiClientImpl
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_auth.di.AuthComponent
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_database.di.DatabaseApi
import com.valvorix.core.core_database.di.DatabaseComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_remote_settings.data.RemoteConfigSourceImpl
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl
import com.valvorix.features.content.feature_content_core.di.ContentCoreApi
import com.valvorix.features.content.feature_content_core.di.ContentCoreComponent
import com.valvorix.features.content.feature_content_core.di.ContentCoreDependencies
import com.valvorix.features.feature_comments.di.CommentsApi
import com.valvorix.features.feature_comments.di.CommentsComponent
import com.valvorix.features.feature_comments.di.CommentsDependencies

/**
 * Binds the app-wide services to the types that the features ask for.
 */
class CommonMainModule {
    /**
     * Returns the very object it receives, not a wrapper or copy, so holders of ApiClient and
     * ApiClientImpl can end up with the same instance.
     */
    fun bindApiClient(apiClientImpl: ApiClientImpl): ApiClient = apiClientImpl

    fun bindSettings(settingsImpl: SettingsLocalSourceImpl): SettingsLocalSource = settingsImpl

    fun bindUserRepository(userRepositoryImpl: UserDataLocalSourceImpl): UserDataLocalSource = userRepositoryImpl

    /**
     * Builds a new stateless adapter on every call; both methods only forward to LanguageHelper,
     * so adapters from separate calls behave identically.
     */
    fun provideLanguage(): LanguageManager = object : LanguageManager {
        // Reads the language property of the locale LanguageHelper reports at call time, so a
        // change made through setLanguage shows up on the next read with no caching here.
        override fun getLanguage(): String = LanguageHelper.getLocale().language

        // Passes the code straight to LanguageHelper with no check here, so an empty or unknown
        // code reaches it unchanged.
        override fun setLanguage(languageCode: String) = LanguageHelper.setLanguage(languageCode)
    }

    fun bindConfigRepository(configRepositoryImpl: RemoteConfigSourceImpl): RemoteConfigSource = configRepositoryImpl

    fun bindResourceManager(resourceManagerImpl: ResourceManagerImpl): ResourceManager = resourceManagerImpl

    fun bindAnalytics(analyticsImpl: AnalyticsTrackerImpl): AnalyticsTracker = analyticsImpl

    /**
     * Unlike the pass-through bindings, each call constructs a fresh AuthComponent from the
     * supplied dependencies, so two calls give two distinct components.
     */
    fun bindAuthApi(authDependencies: AuthDependencies): AuthApi = AuthComponent(authDependencies)

    /**
     * Also constructs a new component per call, here a ContentCoreComponent around the given
     * dependencies.
     */
    fun bindContentCoreApi(contentCoreDependencies: ContentCoreDependencies): ContentCoreApi = ContentCoreComponent(contentCoreDependencies)

    fun bindPostsRepository(postsRepositoryImpl: PostsRepositoryImpl): PostsRepository = postsRepositoryImpl

    fun bindNewsRepository(newsRepositoryImpl: NewsRepositoryImpl): NewsRepository = newsRepositoryImpl

    /**
     * Each call wraps the dependencies in a new CommentsComponent.
     */
    fun bindCommentsApi(commentsDependencies: CommentsDependencies): CommentsApi = CommentsComponent(commentsDependencies)

    fun bindTagsRepository(tagsRepositoryImpl: TagsRepositoryImpl): TagsRepository = tagsRepositoryImpl

    fun bindMatchesRepository(matchesRepositoryImpl: MatchesRepositoryImpl): MatchesRepository = matchesRepositoryImpl

    /**
     * Obtains the database API through DatabaseComponent.create rather than a constructor, so
     * whether an instance is reused is decided there.
     */
    fun bindDatabaseApi(databaseDependencies: DatabaseDependencies): DatabaseApi = DatabaseComponent.create(databaseDependencies)

    fun bindTournamentsRepository(tournamentsRepositoryImpl: TournamentsRepositoryImpl): TournamentsRepository = tournamentsRepositoryImpl
}
