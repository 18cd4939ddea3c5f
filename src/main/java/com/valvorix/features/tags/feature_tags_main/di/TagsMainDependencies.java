/*
 * Declares what the tag page feature takes from the app component: the API client, the user and
 * settings stores, local storage, the navigator, and the header and tab screen providers. As a
 * ModuleComponent, it is handed over as one object.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsHeaderScreenProvider;
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsTabScreens;
import com.valvorix.module_injector.ModuleComponent;

public interface TagsMainDependencies extends ModuleComponent {
    ApiClient getApiClient();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    LocalStorage getLocalStorage();
    AppNavigator getNavigator();
    TagsHeaderScreenProvider getHeaderScreenProvider();
    TagsTabScreens getTabScreens();
}
