package com.valvorix.features.feature_subscriptions.presentation.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionRenderData

/**
 * Defaults form the initial state before anything loads: not loading, no error, no products or
 * render data, and the TILES plan variant.
 */
data class SubscriptionState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val subscriptions: SubscriptionRenderData? = null,
    val products: List<SubscriptionProduct> = listOf(),
    val userId: String = "",
    val premiumTitle: String = "",
    val selectedProductId: String = "",
    val planVariant: SubscriptionsPlanVariantType = SubscriptionsPlanVariantType.TILES,
    val hasActiveSubscription: Boolean = false,
    val subscriptionPeriod: SubscriptionPeriodType? = null,
    val upgradeTitleArg: String = "",
    val subscriptionDetails: String = "",
) {
    /** The active subscription's card is titled like the offer. */
    val subscriptionTitle: String get() = premiumTitle

    /** A monthly subscriber can move up to a longer plan. */
    val isUpgradeAvailable: Boolean get() = hasActiveSubscription && subscriptionPeriod == SubscriptionPeriodType.MONTH

    /** A subscriber is offered the plans of the other period. */
    val upgradeRenderData: SubscriptionRenderData? get() = subscriptions.takeIf { hasActiveSubscription }
}
