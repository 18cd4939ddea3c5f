/*
 * Lists what the club matches feature takes from the app. A component that implements this
 * interface supplies the network client, local storage, settings, analytics, resources and error
 * handling, along with the tag, match, standings, tournament and user services.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface ClubMatchesDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    AnalyticsTracker getAnalytics();
    SettingsLocalSource getSettings();
    ResourceManager getResourceManager();
    TagsRepository getTagsRepository();
    MatchInteractor getMatchInteractor();
    /**
     * Favorites come as a ContentSubscriptionManager under this getter name.
     */
    ContentSubscriptionManager getFavoritesInteractor();
    StandingsInteractor getStandingsInteractor();
    MatchesRepository getMatchesRepository();
    /**
     * The current-user id interactor comes under the name getUserInteractor.
     */
    GetCurrentUserIdInteractor getUserInteractor();
    /**
     * The ResultHandler comes under the name getErrorHandler.
     */
    ResultHandler getErrorHandler();
    TournamentsInteractor getTournamentsInteractor();
}
