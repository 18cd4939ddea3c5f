/*
 * Declares what the news feature needs from the rest of the app: content and comment APIs, post
 * and news repositories, user and settings sources, storage, analytics, error handling, moderation
 * and the navigator. NewsFragment finds an implementation through findFeatureDependencies on its
 * context. It reads only newsRepository and navigator, using Kotlin property syntax for these
 * getters, to build NewsViewModel.
 */
package com.valvorix.features.content.feature_content_news.di;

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
import com.valvorix.features.content.feature_content_core.di.ContentCoreApi;
import com.valvorix.features.feature_comments.di.CommentsApi;
import com.valvorix.module_injector.ModuleComponent;
import com.valvorix.core.core_navigation_api.AppNavigator;

public interface ContentNewsDependencies extends ModuleComponent {
    ContentCoreApi getContentCoreApi();
    ApiClient getApiClient();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    ResourceManager getResourceManager();
    AnalyticsTracker getAnalytics();
    CommentsApi getCommentsApi();
    PostsRepository getPostsRepository();
    /**
     * NewsFragment hands this to NewsViewModel, which calls getNews with the article id on every
     * load.
     */
    NewsRepository getNewsRepository();
    LocalStorage getLocalStorage();
    ResultHandler getErrorHandler();
    GetCurrentUserIdInteractor getUserInteractor();
    ModerationInteractor getModerationInteractor();
    /**
     * NewsViewModel uses this for every exit from the article: back, the comments screen, the
     * author profile and the image viewer.
     */
    AppNavigator getNavigator();
}
