/*
 * Implements the subscription use cases as thin delegates over SubscriptionsManager. Five of them
 * run the manager call inside ResultHandler.handle, so the outcome comes back in that handler's
 * wrapper. The plan and settings variant interactors call the manager directly and return its
 * nullable result unwrapped. None keeps state, so each execute call reaches the manager again.
 */
package com.valvorix.core.core_subscriptions.domain

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPlanVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserSubscriptionPeriodInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.UpgradeSubscriptionInteractor
import com.valvorix.common.common_utils.result_handler.ResultHandler

class GetSubscriptionProductsInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
    private val resultHandler: ResultHandler,
) : GetSubscriptionProductsInteractor {
    /**
     * Loads the store's subscription products through the manager.
     */
    override suspend fun execute() = resultHandler.handle { subscriptionsManager.getSubscriptionProducts() }
}

class PurchaseSubscriptionInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
    private val resultHandler: ResultHandler,
) : PurchaseSubscriptionInteractor {
    /**
     * offerId is passed to the manager as its productId argument.
     */
    override suspend fun execute(offerId: String) = resultHandler.handle { subscriptionsManager.purchaseSubscription(offerId) }
}

class HasActiveSubscriptionInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
    private val resultHandler: ResultHandler,
) : HasActiveSubscriptionInteractor {
    /**
     * Asks the manager whether the user holds an active subscription.
     */
    override suspend fun execute() = resultHandler.handle { subscriptionsManager.userHasActiveSubscription() }
}

class UpgradeSubscriptionInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
    private val resultHandler: ResultHandler,
) : UpgradeSubscriptionInteractor {
    /**
     * Forwards the same way as a purchase, but through upgradeSubscription.
     */
    override suspend fun execute(offerId: String) = resultHandler.handle { subscriptionsManager.upgradeSubscription(offerId) }
}

class GetUserSubscriptionPeriodInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
    private val resultHandler: ResultHandler,
) : GetUserSubscriptionPeriodInteractor {
    override suspend fun execute() = resultHandler.handle { subscriptionsManager.getUserSubscriptionPeriod() }
}

class GetSubscriptionPlanVariantInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
) : GetSubscriptionPlanVariantInteractor {
    /**
     * Not wrapped by a ResultHandler, so a null variant from the manager reaches the caller as is.
     */
    override suspend fun execute() = subscriptionsManager.getSubscriptionPlanVariant()
}

class GetSubscriptionSettingsVariantInteractorImpl(
    private val subscriptionsManager: SubscriptionsManager,
) : GetSubscriptionSettingsVariantInteractor {
    /**
     * Also unwrapped; a null result passes straight through, as with the plan variant.
     */
    override suspend fun execute() = subscriptionsManager.getSubscriptionSettingVariant()
}
