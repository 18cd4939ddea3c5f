/*
 * The services the host app supplies to the chat feature. ChatFragment finds the implementation in
 * the application's dependency map under this interface's class, and ChatComponent reads the api
 * client, error handler, current-user interactor and navigator from it.
 */
package com.valvorix.feature_chat.di;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.module_injector.ModuleComponent;

public interface ChatDependencies extends ModuleComponent {
    AnalyticsTracker getAnalytics();
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    ChatsBusinessLogic getChatInteractor();
    GetCurrentUserIdInteractor getUserInteractor();
    ResultHandler getErrorHandler();
    NewsRepository getNewsRepository();
    AppNavigator getNavigator();
}
