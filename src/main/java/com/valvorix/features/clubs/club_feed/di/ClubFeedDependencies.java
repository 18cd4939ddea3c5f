/*
 * Lists the services the club feed module takes from outside itself, one getter each with no
 * arguments, which Kotlin code reads as properties. Beyond the API client, storage and analytics,
 * it adds navigation, auth, transfers and several feed and moderation interactors.
 */
package com.valvorix.features.clubs.club_feed.di;

import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor;
import com.valvorix.common.common_bl.content.domain.FeedInteractor;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.ClubInteractor;
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface ClubFeedDependencies extends ModuleComponent {
    ApiClient getApiClient();
    ClubInteractor getClubInteractor();
    SettingsLocalSource getSettings();
    LocalStorage getLocalStorage();
    /**
     * Named favoritesInteractor but typed ContentSubscriptionManager.
     */
    ContentSubscriptionManager getFavoritesInteractor();
    TransfersInteractor getTransfersInteractor();
    ClubFeedInteractor getClubFeedInteractor();
    MatchesRepository getMatchesRepository();
    /**
     * userInteractor gives the GetCurrentUserIdInteractor; names and types differ in several
     * getters here, so go by the return type.
     */
    GetCurrentUserIdInteractor getUserInteractor();
    ResourceManager getResourceManager();
    ResultHandler getErrorHandler();
    /**
     * Returns the app-wide AnalyticsTracker that club_feed's own AnalyticsTracker wraps. The two
     * share a simple name, so this file imports the core one.
     */
    AnalyticsTracker getAnalytics();
    NewsRepository getNewsRepository();
    FeedInteractor getFeedInteractor();
    ModerationInteractor getModerationInteractor();
    AuthApi getAuthApi();
    AppNavigator getNavigator();
}
