/*
 * Builds TournamentsDependencies as an anonymous object that captures eight collaborators passed
 * in by the caller. Each call to provideTournamentsDependencies creates a new object. Its getters
 * return the captured references unchanged, except getNavigator, which calls appNavigator with the
 * captured ApiClient whenever it is invoked. The factory in the same package calls this method
 * once per get().
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_database.data.LocalStorage
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_tournaments.di.TournamentsDependencies

class TournamentsModule {
    /**
     * All parameters and the return type are non-null Kotlin types. A Java caller that passes null
     * fails with an exception on entry, and the result is never null.
     */
    fun provideTournamentsDependencies(
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        localStorage: LocalStorage,
        analytics: AnalyticsTracker,
        tournamentsRepository: TournamentsRepository,
        matchesRepository: MatchesRepository,
        userInteractor: GetCurrentUserIdInteractor,
    ): TournamentsDependencies = object : TournamentsDependencies {
        // These getters return the captured parameters as they are, so all users of one
        // dependencies object share the same instances.
        override fun getApiClient() = apiClient
        override fun getUserRepository() = userRepository
        override fun getSettings() = settings
        override fun getLocalStorage() = localStorage
        override fun getAnalytics() = analytics
        override fun getTournamentsRepository() = tournamentsRepository
        override fun getMatchesRepository() = matchesRepository
        override fun getUserInteractor() = userInteractor
        // The expression body runs on every call, so appNavigator is called each time getNavigator
        // is used, not once when the object is created.
        override fun getNavigator() = appNavigator(apiClient)
    }
}
