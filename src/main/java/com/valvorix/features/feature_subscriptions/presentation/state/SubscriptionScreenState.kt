package com.valvorix.features.feature_subscriptions.presentation.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionRenderData

/**
 * Defaults form the initial state before anything loads: not loading, no error, no products or
 * render data, and the TILES plan variant.
 */
data class SubscriptionScreenState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val renderData: SubscriptionRenderData? = null,
    val products: List<SubscriptionProduct> = listOf(),
    val userId: String = "",
    val premiumTitle: String = "",
    val selectedSubscriptionOfferToken: String = "",
    val planVariant: SubscriptionsPlanVariantType = SubscriptionsPlanVariantType.TILES,
    val userHasActiveSubscription: Boolean = false,
    val userActiveSubscriptionPeriod: SubscriptionPeriodType? = null,
    val userUpgradeSubscriptionSavings: String = "",
    val subscriptionEndDate: String = "",
)
