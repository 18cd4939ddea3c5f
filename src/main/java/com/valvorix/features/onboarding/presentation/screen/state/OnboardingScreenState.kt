/*
 * Whole onboarding screen state. The three flags decide which pages buildScreenState puts into
 * pages, while selectedPageIndex and purchaseFlowStarted track the pager position and purchase
 * progress.
 */
package com.valvorix.features.onboarding.presentation.screen.state

data class OnboardingScreenState(
    val isAuthorized: Boolean = false,
    val hasPaySubscription: Boolean = false,
    val hasAllPushNotificationEnabled: Boolean = false,
    val selectedPageIndex: Int = 0,
    val purchaseFlowStarted: Boolean = false,
    val pages: List<OnboardingItem> = emptyList(),
    val paySubscriptionState: OnboardingPaySubscriptionState = OnboardingPaySubscriptionState()
)
