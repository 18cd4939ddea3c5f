/*
 * Describes the store subscription layer as one interface that extends four shared subscription
 * contracts. Its own doc requires init with a Context before any other call, and release is its
 * counterpart. The suspend methods cover loading products, buying and upgrading by product id,
 * reading the plan and settings variants, and reporting the user's period and active status.
 */
package com.valvorix.core.core_subscriptions.domain

import android.content.Context
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsDataRepositoryProvider
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsProvider
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsRepository
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType

/**
 * The user's subscriptions in the store. init must come before any other call.
 */
interface SubscriptionsManager :
    SubscriptionsProvider, SubscriptionsDataRepositoryProvider, SubscriptionsInteractor, SubscriptionsRepository {
    fun init(context: Context)

    fun release()

    suspend fun getSubscriptionProducts(): List<SubscriptionProduct>

    suspend fun purchaseSubscription(productId: String)

    suspend fun upgradeSubscription(productId: String)

    /**
     * Nullable, so callers must handle a missing variant; the interactors pass null on unchanged.
     */
    suspend fun getSubscriptionSettingVariant(): SubscriptionSettingsVariantType?

    suspend fun getSubscriptionPlanVariant(): SubscriptionsPlanVariantType?

    suspend fun getUserSubscriptionPeriod(): SubscriptionPeriodType

    suspend fun userHasActiveSubscription(): Boolean
}
