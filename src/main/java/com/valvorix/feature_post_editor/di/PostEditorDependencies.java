/*
 * Lists the services the post editor takes from outside its module. PostEditorFragment finds an
 * implementation by this class through its context and reads only postsRepository, userInteractor
 * and navigator, each getter seen from Kotlin as a property.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.core.core_navigation_api.AppNavigator;

public interface PostEditorDependencies extends ModuleComponent {
    ApiClient getApiClient();
    SettingsLocalSource getSettings();
    LocalStorage getLocalStorage();
    AnalyticsTracker getAnalytics();
    GetCurrentUserIdInteractor getUserInteractor();
    /**
     * Named userRepository but typed UserDataLocalSource.
     */
    UserDataLocalSource getUserRepository();
    PostsRepository getPostsRepository();
    AppNavigator getNavigator();
}
