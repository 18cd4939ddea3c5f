/*
 * Page models for the onboarding pager. Each variant carries the text and data that one page
 * renders, and OnboardingStateReducer.buildScreenState decides which variants appear and in what
 * order.
 */
package com.valvorix.features.onboarding.presentation.screen.state

import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionRenderData

sealed interface OnboardingItem {

    data class Authorization(
        val appName: String
    ) : OnboardingItem

    data class PaySubscription(
        val uiModel: SubscriptionRenderData,
        val premiumTitle: String
    ) : OnboardingItem

    data class PushNotifications(
        val appIconId: Int,
        val appName: String,
        val message1: String,
        val message2: String,
        val message3: String
    ) : OnboardingItem
}
