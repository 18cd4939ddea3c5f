/*
 * The objects the statistics component needs from outside the feature; it reads the API client,
 * error handler, navigator, resource manager and banner interactor.
 */
package com.valvorix.features.match.feature_match_statistics.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchStatisticsDependencies extends ModuleComponent {
    /**
     * Supplies both the date format used by the meetings and last-matches mappers and the match
     * network source.
     */
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    UserDataLocalSource getUserRepository();
    ResultHandler getErrorHandler();
    AppNavigator getNavigator();
    ResourceManager getResourceManager();
    GetBannerAdInteractor getBannerAdInteractor();
}
