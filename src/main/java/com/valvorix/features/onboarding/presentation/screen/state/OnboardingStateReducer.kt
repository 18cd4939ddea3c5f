/*
 * Pure functions that each take an OnboardingScreenState and return an updated copy, never
 * mutating the input. Updates to flags or products do not touch pages by themselves. Only
 * buildScreenState rebuilds pages, and applySelectedOffer calls it directly. Callers must
 * therefore run buildScreenState after other updates for the visible pages to reflect them.
 */
package com.valvorix.features.onboarding.presentation.screen.state

import android.os.Build
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.core.core_settings.domain.models.PushSettings
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper

class OnboardingStateReducer(
    private val subscriptionProductsUIMapper: SubscriptionProductsUIMapper,
    private val onboardingCommonUIMapper: OnboardingCommonUIMapper
) {

    /**
     * Only emptiness is checked. Any non-empty id marks the user authorized, and an empty id drops
     * the Authorization page on the next rebuild.
     */
    fun withUserId(
        state: OnboardingScreenState,
        userId: String
    ): OnboardingScreenState = state.copy(isAuthorized = userId.isNotEmpty())

    fun withSelectedPage(state: OnboardingScreenState, index: Int): OnboardingScreenState =
        state.copy(selectedPageIndex = index)

    /**
     * The new list replaces the old one entirely. For example, products [A with offers t1 and t2,
     * B with offer t3] select t3. Pages are not rebuilt here.
     */
    fun withProducts(
        state: OnboardingScreenState,
        products: List<SubscriptionProduct>
    ): OnboardingScreenState {
        // An empty products list leaves the selected token empty. If the last product has no
        // offers, the selected token becomes empty.
        return state.copy(
            paySubscriptionState = state.paySubscriptionState.copy(
                products = products,
                // First offer of the last product is preselected
                selectedSubscriptionOfferToken = products.lastOrNull()?.offers?.firstOrNull()?.offerToken.orEmpty(),
                premiumTitle = subscriptionProductsUIMapper.getPremiumTitle()
            )
        )
    }

    /**
     * Clears purchaseFlowStarted without touching the selected offer or the products.
     */
    fun resetPageState(state: OnboardingScreenState): OnboardingScreenState =
        state.copy(purchaseFlowStarted = false)

    fun startPurchaseFlow(state: OnboardingScreenState): OnboardingScreenState =
        state.copy(purchaseFlowStarted = true)

    /**
     * The token is stored without being checked against the products. The rebuild makes the
     * PaySubscription page render the new selection at once.
     */
    fun applySelectedOffer(state: OnboardingScreenState, offerToken: String): OnboardingScreenState =
        buildScreenState(
            state.copy(
                paySubscriptionState = state.paySubscriptionState.copy(
                    selectedSubscriptionOfferToken = offerToken
                )
            )
        )

    fun updatePushNotifications(
        state: OnboardingScreenState,
        pushSettings: PushSettings
    ): OnboardingScreenState {
        // All four settings must be on. If any one is false, the flag stays false and the
        // PushNotifications page keeps appearing.
        return state.copy(
            hasAllPushNotificationEnabled =
                pushSettings.newsEnabled &&
                    pushSettings.matchesEnabled &&
                    pushSettings.commentsEnabled &&
                    pushSettings.transfersEnabled
        )
    }

    /**
     * Pages are built in a fixed order: Authorization, then PaySubscription, then
     * PushNotifications. Each page is skipped when its condition fails, so the list can end up
     * empty.
     */
    fun buildScreenState(
        state: OnboardingScreenState
    ): OnboardingScreenState {
        val pages = mutableListOf<OnboardingItem>()
        if (!state.isAuthorized) {
            // The app name is upper-cased only here. The push page uses it as returned.
            pages += OnboardingItem.Authorization(
                appName = onboardingCommonUIMapper.getAppName().uppercase()
            )
        }
        // The subscription page needs products already loaded through withProducts. With an empty
        // list it is omitted even for a user without a subscription.
        if (!state.hasPaySubscription && state.paySubscriptionState.products.isNotEmpty()) {
            pages += OnboardingItem.PaySubscription(
                uiModel = subscriptionProductsUIMapper.mapRenderData(
                    state.paySubscriptionState.products,
                    state.paySubscriptionState.selectedSubscriptionOfferToken,
                    null
                ),
                premiumTitle = subscriptionProductsUIMapper.getPremiumTitle()
            )
        }
        // TIRAMISU is API 33, where Android requires a runtime permission for notifications. On
        // older devices this page is never added.
        if (BuildInfo.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) && !state.hasAllPushNotificationEnabled) {
            pages += OnboardingItem.PushNotifications(
                appIconId = onboardingCommonUIMapper.appIconId(),
                appName = onboardingCommonUIMapper.getAppName(),
                message1 = onboardingCommonUIMapper.getAppTitle(),
                message2 = onboardingCommonUIMapper.getAppSubtitle(),
                message3 = onboardingCommonUIMapper.getAppDescription()
            )
        }
        // The old pages are replaced wholesale. Other fields, including selectedPageIndex, carry
        // over unchanged.
        return state.copy(pages = pages)
    }
}
