/*
 * Lists what the main feed feature takes from the app, with each getter handing over one
 * dependency. MainFeedFragment finds this interface through findFeatureDependencies. From it the
 * fragment reads the feed, voting and moderation interactors, the navigator and the resource
 * manager.
 */
package com.valvorix.features.feed.feature_feed_main.di;

import com.valvorix.common.common_bl.content.domain.FeedInteractor;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.VotingInteractor;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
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
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface FeedMainDependencies extends ModuleComponent {
    UserDataLocalSource getUserRepository();
    ApiClient getApiClient();
    SettingsLocalSource getSettings();
    ResourceManager getResourceManager();
    AnalyticsTracker getAnalytics();
    NewsRepository getNewsRepository();
    LocalStorage getLocalStorage();
    MatchesRepository getMatchesRepository();
    VotingInteractor getVotingInteractor();
    GetCurrentUserIdInteractor getUserInteractor();
    FeedInteractor getFeedInteractor();
    ResultHandler getErrorHandler();
    ContentSubscriptionManager getFavoritesInteractor();
    ModerationInteractor getModerationInteractor();
    AuthApi getAuthApi();
    /**
     * Kotlin reads these getters as properties, so getNavigator() is dependencies.navigator in
     * MainFeedFragment; renaming a getter renames that property for Kotlin callers.
     */
    AppNavigator getNavigator();
}
