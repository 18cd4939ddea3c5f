/*
 * Subscription contracts come in two kinds. Calls that can fail return an OperationResult, while
 * the two variant reads return a nullable value with no wrapper. Purchase and upgrade both take an
 * offer id and return OperationResult<Unit>, so their caller learns only whether starting the flow
 * succeeded, not what the store flow ended with.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType

interface GetSubscriptionProductsInteractor {
    suspend fun execute(): OperationResult<List<SubscriptionProduct>>
}

/**
 * The plan layout set in the remote config; null when it sets none.
 */
interface GetSubscriptionPlanVariantInteractor {
    suspend fun execute(): SubscriptionsPlanVariantType?
}

/**
 * Where settings show the subscription entry; null when the remote config sets nothing.
 */
interface GetSubscriptionSettingsVariantInteractor {
    suspend fun execute(): SubscriptionSettingsVariantType?
}

interface GetUserSubscriptionPeriodInteractor {
    suspend fun execute(): OperationResult<SubscriptionPeriodType>
}

interface HasActiveSubscriptionInteractor {
    suspend fun execute(): OperationResult<Boolean>
}

/**
 * Starts the store's purchase flow for the offer.
 */
interface PurchaseSubscriptionInteractor {
    /**
     * offerId picks one offer; UpgradeSubscriptionInteractor takes the same kind of id.
     */
    suspend fun execute(offerId: String): OperationResult<Unit>
}

/**
 * Starts the store's flow that replaces the active subscription by the offer.
 */
interface UpgradeSubscriptionInteractor {
    suspend fun execute(offerId: String): OperationResult<Unit>
}
