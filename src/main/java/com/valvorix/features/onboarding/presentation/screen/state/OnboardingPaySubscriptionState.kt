/*
 * Holds the inputs for the subscription page, chiefly the product list and the preselected offer
 * token. Its defaults of empty strings, an empty list and null describe a state with no products
 * loaded and nothing selected.
 */
package com.valvorix.features.onboarding.presentation.screen.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct

data class OnboardingPaySubscriptionState(
    val selectedSubscriptionOfferToken: String = "",
    val products: List<SubscriptionProduct> = emptyList(),
    val userId: String = "",
    val premiumTitle: String = "",
    val userActiveSubscriptionPeriod: SubscriptionPeriodType? = null,
    val userUpgradeSubscriptionSavings: String = "",
    val subscriptionEndDate: String = ""
)
