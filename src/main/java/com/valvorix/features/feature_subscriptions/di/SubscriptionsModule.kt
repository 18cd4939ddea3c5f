/*
 * Builds the subscription feature's objects by hand. The mapper made by
 * provideSubscriptionProductsUIMapper is the input to provideSubscriptionsState, so it has to be
 * created first. Analytics is built on its own from the given AnalyticsInteractor.
 */
package com.valvorix.features.feature_subscriptions.di

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsInteractor
import com.valvorix.features.feature_subscriptions.domain.SubscriptionAnalyticsImpl
import com.valvorix.features.feature_subscriptions.domain.SubscriptionAnalyticsInteractor
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionStateReducer

class SubscriptionsModule {

    fun provideSubscriptionProductsUIMapper(resourceManager: ResourceManager, appTypeHolder: AppTypeHolder, dateFormat: DateFormat2): SubscriptionProductsUIMapper {
        return SubscriptionProductsUIMapper(resourceManager, appTypeHolder, dateFormat)
    }

    /**
     * Each call makes a new reducer around the mapper it is given, so the reducer formats products
     * through that mapper's resources, app type and date format.
     */
    fun provideSubscriptionsState(subscriptionProductsUIMapper: SubscriptionProductsUIMapper): SubscriptionStateReducer {
        return SubscriptionStateReducer(subscriptionProductsUIMapper)
    }

    /**
     * The return type is the interface, so callers see only SubscriptionAnalyticsInteractor and
     * not the internal SubscriptionAnalyticsImpl class.
     */
    fun provideSubscriptionAnalytics(analytics: AnalyticsInteractor): SubscriptionAnalyticsInteractor {
        return SubscriptionAnalyticsImpl(analytics)
    }
}
