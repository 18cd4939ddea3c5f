/*
 * Lists what the match table feature needs from the app: an API client, local storage, user data,
 * settings, a navigator and a resource manager. MatchTableFragment finds an implementation under
 * this interface's class in the application's dependency map and casts it to this type.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchTableDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    AppNavigator getNavigator();
    ResourceManager getResourceManager();
}
