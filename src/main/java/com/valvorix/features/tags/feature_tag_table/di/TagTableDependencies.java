/*
 * Declares what the tag table feature takes from the app, as a ModuleComponent. TableFragment
 * finds it through findFeatureDependencies. TableViewModelFactory then reads the API client,
 * navigator, analytics tracker, standings and tournaments interactors and result handler from it.
 * It uses them to build the view model, its mappers and its navigation callback. It holds no state
 * of its own.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_bl.sport.domain.StandingsInteractor;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface TagTableDependencies extends ModuleComponent {
    ApiClient getApiClient();
    AnalyticsTracker getAnalytics();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    LocalStorage getLocalStorage();
    ResultHandler getErrorHandler();
    StandingsInteractor getStandingsInteractor();
    TournamentsInteractor getTournamentsInteractor();
    AppNavigator getNavigator();
}
