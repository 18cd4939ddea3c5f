/*
 * Lists, as getters on a ModuleComponent, what the matches tab needs from the app. Kotlin reads
 * these as properties (matchesRepository, resourceManager, analytics, navigator,
 * favoritesInteractor), so renaming a getter also renames the property TagMatchesComponent uses.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface TagMatchesDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    AnalyticsTracker getAnalytics();
    SettingsLocalSource getSettings();
    ResourceManager getResourceManager();
    ResultHandler getErrorHandler();
    MatchInteractor getMatchInteractor();
    /**
     * The view model receives this as its favoritesInteractor and calls updateSubscription on it
     * when a match's favorite mark is tapped.
     */
    ContentSubscriptionManager getFavoritesInteractor();
    MatchesRepository getMatchesRepository();
    AppNavigator getNavigator();
}
