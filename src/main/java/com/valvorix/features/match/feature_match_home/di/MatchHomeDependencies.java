/*
 * Declares a set of host services as getters on a ModuleComponent: the API client, storage, user
 * and settings sources, a match interactor, tags and an error handler.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchHomeDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    UserDataLocalSource getUserRepository();
    /**
     * This is the one service here that MatchDependencies does not also declare.
     */
    MatchInteractor getMatchInteractor();
    SettingsLocalSource getSettings();
    TagsRepository getTagsRepository();
    ResultHandler getErrorHandler();
}
