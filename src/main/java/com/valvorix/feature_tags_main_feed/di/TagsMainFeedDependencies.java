/*
 * Lists the services the tags main feed module takes from outside itself. Each is a getter with no
 * arguments that Kotlin code reads as a property, for example postsRepository or
 * moderationInteractor.
 */
package com.valvorix.feature_tags_main_feed.di;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface TagsMainFeedDependencies extends ModuleComponent {
    PostsRepository getPostsRepository();
    ApiClient getApiClient();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    LanguageManager getLanguage();
    AnalyticsTracker getAnalytics();
    ResourceManager getResourceManager();
    NewsRepository getNewsRepository();
    LocalStorage getLocalStorage();
    PlayersInteractor getPlayersInteractor();
    /**
     * Named teamsInteractor but typed TeamsRepository; the type decides what callers can do with
     * it.
     */
    TeamsRepository getTeamsInteractor();
    /**
     * Named favoritesInteractor but typed ContentSubscriptionManager.
     */
    ContentSubscriptionManager getFavoritesInteractor();
    /**
     * Named errorHandler but typed ResultHandler.
     */
    ResultHandler getErrorHandler();
    TournamentsInteractor getTournamentsInteractor();
    ModerationInteractor getModerationInteractor();
    /**
     * userInteractor gives the GetCurrentUserIdInteractor, the same type the post editor uses to
     * decide whether someone is signed in.
     */
    GetCurrentUserIdInteractor getUserInteractor();
}
