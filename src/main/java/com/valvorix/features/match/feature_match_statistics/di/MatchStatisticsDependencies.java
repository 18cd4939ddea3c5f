package com.valvorix.features.match.feature_match_statistics.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleComponent;

public interface MatchStatisticsDependencies extends ModuleComponent {
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    UserDataLocalSource getUserRepository();
    ResultHandler getErrorHandler();
}
