/*
 * Lists what the tournaments feature takes from the app. TournamentsComponent reads them as Kotlin
 * properties, such as dependencies.tournamentsRepository.
 */
package com.valvorix.features.feature_tournaments.di;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface TournamentsDependencies extends ModuleComponent {
    /**
     * Gives the context for string resources and the tournaments network source that group screens
     * use.
     */
    ApiClient getApiClient();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    LocalStorage getLocalStorage();
    /**
     * TournamentsAnalyticsTracker wraps it to log tournament clicks.
     */
    AnalyticsTracker getAnalytics();
    /**
     * Feeds the recommended tournaments and the country list.
     */
    TournamentsRepository getTournamentsRepository();
    MatchesRepository getMatchesRepository();
    GetCurrentUserIdInteractor getUserInteractor();
    AppNavigator getNavigator();
}
