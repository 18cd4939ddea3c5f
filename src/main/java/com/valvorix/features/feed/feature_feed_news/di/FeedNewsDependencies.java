/*
 * Names the services the news feed feature draws from the app's object graph: the API client,
 * stored user data and settings, strings, analytics, local storage, voting, the current user's id
 * and match data. Extending ModuleComponent lets an implementation be passed wherever the module
 * injector expects a component.
 */
package com.valvorix.features.feed.feature_feed_news.di;

import com.valvorix.common.common_bl.content.domain.VotingInteractor;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface FeedNewsDependencies extends ModuleComponent {
    ApiClient getApiClient();
    /**
     * The getter name says repository, but it returns the local UserDataLocalSource.
     */
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    ResourceManager getResourceManager();
    AnalyticsTracker getAnalytics();
    LocalStorage getLocalStorage();
    VotingInteractor getVotingInteractor();
    GetCurrentUserIdInteractor getUserInteractor();
    MatchesRepository getMatchesRepository();
}
