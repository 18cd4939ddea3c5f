package com.valvorix.feature.feature_profile.di;

import android.content.Context;
import com.valvorix.common.common_bl.content.domain.ModerationInteractor;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.content.domain.PostsRepository;
import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_bl.user.domain.ProfileInteractor;
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.data.AuthManager;
import com.valvorix.core.core_auth.data.LogoutHandler;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.features.feature_comments.di.CommentsApi;
import com.valvorix.module_injector.ModuleComponent;

public interface ProfileDependencies extends ModuleComponent {
    Context getContext();
    UserDataLocalSource getUserRepository();
    SettingsLocalSource getSettings();
    PostsRepository getPostsRepository();
    ApiClient getApiClient();
    CommentsApi getCommentsApi();
    ProfileInteractor getProfileInteractor();
    AuthApi getAuthApi();
    ResourceManager getResourceManager();
    AnalyticsTracker getAnalytics();
    AuthManager getAuthManager();
    LogoutHandler getLogoutHandler();
    LocalStorage getLocalStorage();
    NewsRepository getNewsRepository();
    TagsRepository getTagsRepository();
    CommonCoroutineDispatchers getDispatchers();
    MatchesRepository getMatchesRepository();
    TournamentsRepository getTournamentsRepository();
    GetCurrentUserIdInteractor getUserInteractor();
    SubscriptionsManager getConfigInteractor();
    ModerationInteractor getModerationInteractor();
}
