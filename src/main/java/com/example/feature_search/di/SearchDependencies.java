/*
 * Lists what the search feature takes from the app component. SearchFragment looks it up on its
 * context through findFeatureDependencies and builds its view model from getNavigator and
 * getApiClient. Kotlin reads these getters as properties, so getNavigator is used there as
 * navigator.
 */
package com.example.feature_search.di;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface SearchDependencies extends ModuleComponent {
    AnalyticsTracker getAnalytics();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    MatchesRepository getMatchesRepository();
    AppNavigator getNavigator();
}
