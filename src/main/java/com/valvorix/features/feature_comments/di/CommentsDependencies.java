/*
 * Lists what the comments feature takes from the app. The comments screen reads the news and posts
 * repositories, the user id interactor and the navigator from it.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;
import com.valvorix.core.core_navigation_api.AppNavigator;

/**
 * Kotlin code reads each getter as a property, so getNewsRepository is read as
 * dependencies.newsRepository and getUserInteractor as dependencies.userInteractor.
 */
public interface CommentsDependencies extends ModuleComponent {
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    PostsRepository getPostsRepository();
    NewsRepository getNewsRepository();
    ApiClient getApiClient();
    ResourceManager getResourceManager();
    AnalyticsTracker getAnalytics();
    LocalStorage getLocalStorage();
    ResultHandler getErrorHandler();
    /**
     * Gives the current user's id, which the comments screen checks before it sends a comment.
     */
    GetCurrentUserIdInteractor getUserInteractor();
    ModerationInteractor getModerationInteractor();
    AppNavigator getNavigator();
}
