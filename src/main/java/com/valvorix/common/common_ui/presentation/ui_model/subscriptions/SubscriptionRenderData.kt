package com.valvorix.common.common_ui.presentation.ui_model.subscriptions

/**
 * The plans to pick from, and the free-trial note of the selected plan (empty without a trial).
 */
data class SubscriptionRenderData(
    val plans: List<SubscriptionProductUiModel>,
    val hasFreeTrial: Boolean,
    val freeTrialDescription: String,
)
