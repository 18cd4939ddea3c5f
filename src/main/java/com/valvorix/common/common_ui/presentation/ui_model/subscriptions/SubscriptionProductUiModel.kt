/*
 * One subscription plan as display text; savings is null when the plan has none.
 */
package com.valvorix.common.common_ui.presentation.ui_model.subscriptions

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType

/**
 * A subscription plan as offered: price and period, and the saving against the base plan where
 * there is one.
 */
data class SubscriptionProductUiModel(
    val id: String,
    val tariffId: String,
    val offerId: String,
    val price: String,
    val period: String,
    val periodType: SubscriptionPeriodType,
    val isPopular: Boolean,
    val savings: Savings?,
) {
    /**
     * Either field can be null, so a saving can show only its percentage or only its price.
     */
    data class Savings(
        val percentage: String?,
        val price: String?,
    )
}
