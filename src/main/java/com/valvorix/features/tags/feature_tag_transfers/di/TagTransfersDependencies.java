/*
 * Declares what the tag transfers feature takes from the app, as a ModuleComponent. That is the
 * network client, analytics tracker, settings source, players and transfers interactors, a teams
 * repository, resource manager, result handler and local storage. It has only getters, so it keeps
 * no state and needs no call order. The implementing object decides what each getter returns.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.common.common_bl.sport.domain.PlayersInteractor;
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamsRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface TagTransfersDependencies extends ModuleComponent {
    ApiClient getApiClient();
    AnalyticsTracker getAnalytics();
    SettingsLocalSource getSettings();
    PlayersInteractor getPlayersInteractor();
    TeamsRepository getTeamsInteractor();
    ResourceManager getResourceManager();
    TransfersInteractor getTransfersInteractor();
    ResultHandler getErrorHandler();
    LocalStorage getLocalStorage();
}
