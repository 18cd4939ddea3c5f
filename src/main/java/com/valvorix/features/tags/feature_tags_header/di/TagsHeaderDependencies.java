/*
 * Declares what the tag page header feature takes from the app, as a ModuleComponent. That is the
 * network client, local storage, user and settings sources, analytics tracker, app navigator and
 * matches repository. It holds no state, and each getter returns whatever the implementing object
 * supplies.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface TagsHeaderDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    AnalyticsTracker getAnalytics();
    AppNavigator getNavigator();
    MatchesRepository getMatchesRepository();
}
