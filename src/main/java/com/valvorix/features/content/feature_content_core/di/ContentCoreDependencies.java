/*
 * Lists what the content core feature takes from the app: the network client, the common main
 * dependencies, analytics and local storage. ContentCoreComponent keeps an implementation of it.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.module_injector.ModuleComponent;

public interface ContentCoreDependencies extends ModuleComponent {
    ApiClient getApiClient();
    CommonMainDependencies getCommonMainDependencies();
    AnalyticsTracker getAnalytics();
    LocalStorage getLocalStorage();
}
