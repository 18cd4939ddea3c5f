/*
 * Lists what the app must give the auth feature: the settings, user and local storage, the network
 * client, analytics, the auth manager, the current user lookup, a context and the navigator.
 * AuthComponent reads getApiClient, for the network source and the session token, and
 * getUserRepository, for the user id. Kotlin code reaches these getters as the properties
 * apiClient and userRepository.
 */
package com.valvorix.core.core_auth.di;

import android.content.Context;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.data.AuthManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface AuthDependencies extends ModuleComponent {
    SettingsLocalSource getSettings();
    UserDataLocalSource getUserRepository();
    ApiClient getApiClient();
    AnalyticsTracker getAnalytics();
    AuthManager getAuthManager();
    GetCurrentUserIdInteractor getUserInteractor();
    LocalStorage getLocalStorage();
    Context getContext();
    AppNavigator getNavigator();
}
