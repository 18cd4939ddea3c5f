/*
 * Lists the services a host must supply to build the match main-tab component. The interface
 * extends ModuleComponent, and DaggerMatchComponent reads these getters only when its providers
 * run.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor;
import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchDependencies extends ModuleComponent {
    SettingsLocalSource getSettings();
    UserDataLocalSource getUserRepository();
    /**
     * Read through a null check when the view model factory is built, and read without one inside
     * the date-format provider.
     */
    ApiClient getApiClient();
    /**
     * Read through checkNotNullFromComponent on every use, so returning null throws
     * NullPointerException at the moment a mapper is built.
     */
    ResourceManager getResourceManager();
    AnalyticsTracker getAnalytics();
    TagsRepository getTagsRepository();
    LocalStorage getLocalStorage();
    ResultHandler getErrorHandler();
    AppNavigator getNavigator();
    EventMediator getEventMediator();
    GetBannerAdInteractor getBannerAdInteractor();
    GetBettingOddsAdInteractor getBettingOddsAdInteractor();
}
