/*
 * Lists what the subscription feature takes from the app: the interactors for the user's
 * subscription and its purchase or upgrade, analytics, the user id, and what the products mapper
 * needs.
 */
package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPlanVariantInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserSubscriptionPeriodInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.UpgradeSubscriptionInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.date.DateFormat2;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsInteractor;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.module_injector.ModuleComponent;

/**
 * SubscriptionComponent reads each getter as a Kotlin property; for example,
 * getSubscriptionProductsInteractor is read as dependencies.subscriptionProductsInteractor.
 */
public interface SubscriptionsDependencies extends ModuleComponent {
    HasActiveSubscriptionInteractor getHasActiveSubscriptionInteractor();
    GetSubscriptionPlanVariantInteractor getSubscriptionPlanVariantInteractor();
    GetUserSubscriptionPeriodInteractor getUserSubscriptionPeriodInteractor();
    GetSubscriptionProductsInteractor getSubscriptionProductsInteractor();
    PurchaseSubscriptionInteractor getPurchaseSubscriptionInteractor();
    UpgradeSubscriptionInteractor getUpgradeSubscriptionInteractor();
    /**
     * Passed to SubscriptionsModule.provideSubscriptionAnalytics, which gives the screen its
     * analytics.
     */
    AnalyticsInteractor getAnalytics();
    GetCurrentUserIdInteractor getUserInteractor();
    /**
     * This getter and the next two are passed together to provideSubscriptionProductsUIMapper to
     * build the screen's products mapper.
     */
    ResourceManager getResourceManager();
    AppTypeHolder getAppTypeHolder();
    DateFormat2 getDateFormat();
    AppNavigator getNavigator();
}
