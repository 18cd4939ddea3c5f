package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.module_injector.ModuleComponent;

public interface SubscriptionsDependencies extends ModuleComponent {
    SubscriptionsManager getConfigInteractor();
    ApiClient getApiClient();
    LocalStorage getLocalStorage();
    AnalyticsTracker getAnalytics();
    GetCurrentUserIdInteractor getUserInteractor();
}
