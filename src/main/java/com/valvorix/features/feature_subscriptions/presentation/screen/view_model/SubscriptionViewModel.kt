/*
 * Drives the subscription screen through an Orbit container that holds SubscriptionState and emits
 * no side effects. On creation it shows loading and checks whether the user already subscribes.
 * Subscribers have their period stored first, then every user gets their user id and the product
 * list, with the plan variant passed to the state reducer. Failures at any step go to the
 * reducer's error state. Click handlers log analytics by plan variant, then select a product or
 * start a purchase or upgrade with the selected product id from state.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPlanVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserSubscriptionPeriodInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.UpgradeSubscriptionInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feature_subscriptions.domain.SubscriptionAnalyticsInteractor
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionState
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

internal class SubscriptionViewModel(
    private val hasUserActiveAnySubscriptionInteractor: HasActiveSubscriptionInteractor,
    private val getSubscriptionPlanVariantInteractor: GetSubscriptionPlanVariantInteractor,
    private val getUserSubscriptionPeriodInteractor: GetUserSubscriptionPeriodInteractor,
    private val getSubscriptionProductsInteractor: GetSubscriptionProductsInteractor,
    private val purchaseSubscriptionInteractor: PurchaseSubscriptionInteractor,
    private val upgradeSubscriptionInteractor: UpgradeSubscriptionInteractor,
    private val analyticsInteractor: SubscriptionAnalyticsInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val stateReducer: SubscriptionStateReducer,
    private val navigator: AppNavigator
) : ViewModel(), ContainerHost<SubscriptionState, Nothing> {

    /**
     * The initial state is an empty SubscriptionState, and onCreate starts the first load, so the
     * UI never has to request the products itself.
     */
    override val container =
        container<SubscriptionState, Nothing>(SubscriptionState(), onCreate = {
            loadSubscriptionProducts()
        })

    fun goBack() = intent {
        navigator.goBack()
    }

    /**
     * The user id is written into state before the products are fetched, so later analytics calls
     * can read it from state. A failure to get either the id or the products falls through
     * flatMapSuspend to the single error handler.
     */
    private fun loadAllSubscriptionsProducts() = intent {
        getCurrentUserIdInteractor
            .execute()
            .flatMapSuspend { userId ->
                reduce {
                    state.copy(
                        userId = userId,
                    )
                }
                getSubscriptionProductsInteractor.execute()
            }
            .onSuccessSuspend { productsList ->
                val planVariant = getSubscriptionPlanVariantInteractor.execute()
                // The plan variant is read only after the products load, and both go to the
                // reducer together, so the click handlers see a planVariant that matches the
                // products on display.
                reduce {
                    stateReducer.showProducts(state, productsList, planVariant)
                }
            }
            .onErrorSuspend { error ->
                reduce { stateReducer.showError(state, error) }
            }
    }

    // Subscribers get their current period stored before all products are loaded
    fun loadSubscriptionProducts() = intent {
        // Loading is shown before the subscription check, so any later failure replaces the
        // loading state with an error.
        reduce { stateReducer.showLoading(state) }
        hasUserActiveAnySubscriptionInteractor
            .execute()
            .onSuccessSuspend { hasActiveSubscription ->
                if (!hasActiveSubscription) {
                    // Non-subscribers skip the period lookup and go straight to the product load,
                    // which runs as its own intent.
                    loadAllSubscriptionsProducts()
                } else {
                    getUserSubscriptionPeriodInteractor
                        .execute()
                        .onSuccessSuspend { subscriptionPeriod ->
                            reduce {
                                state.copy(
                                    hasActiveSubscription = true,
                                    subscriptionPeriod = subscriptionPeriod
                                )
                            }
                            // The product load starts only after the period is stored; if the
                            // period lookup fails, no products are loaded.
                            loadAllSubscriptionsProducts()
                        }
                        .onErrorSuspend { error ->
                            reduce { stateReducer.showError(state, error) }
                        }
                }
            }
            .onErrorSuspend { error ->
                reduce { stateReducer.showError(state, error) }
            }
    }

    fun onSubscriptionButtonClick() = intent {
        // Only the TILES and ROWS variants are tracked; any other value, including an unset one,
        // skips analytics but still reaches the purchase.
        when (state.planVariant) {
            SubscriptionsPlanVariantType.TILES -> {
                analyticsInteractor.trackTilesSubscribeClick(state.userId)
            }

            SubscriptionsPlanVariantType.ROWS -> {
                analyticsInteractor.trackRowsSubscribeClick(state.userId)
            }

            else -> Unit
        }
        // The product id comes from state, as set by onSubscriptionPlanClick through the reducer,
        // so the purchase uses whatever plan was selected last.
        purchaseSubscriptionInteractor.execute(state.selectedProductId)
    }

    fun onSubscriptionPlanClick(product: SubscriptionProductUiModel) = intent {
        // Both tracked variants send the same period-type event; the selection below happens for
        // every variant.
        when (state.planVariant) {
            SubscriptionsPlanVariantType.TILES -> {
                analyticsInteractor.trackPeriodTypeSelected(state.userId, product.periodType)
            }

            SubscriptionsPlanVariantType.ROWS -> {
                analyticsInteractor.trackPeriodTypeSelected(state.userId, product.periodType)
            }

            else -> Unit
        }
        reduce {
            // The reducer marks the product by its tariffId, which becomes the selectedProductId
            // read by purchase and upgrade.
            stateReducer.selectProduct(state, product.tariffId)
        }
    }

    fun onSubscriptionUpgradeClick() = intent() {
        // Upgrades log the same subscribe-click events as new purchases, so analytics cannot tell
        // the two apart.
        when (state.planVariant) {
            SubscriptionsPlanVariantType.TILES -> {
                analyticsInteractor.trackTilesSubscribeClick(state.userId)
            }

            SubscriptionsPlanVariantType.ROWS -> {
                analyticsInteractor.trackRowsSubscribeClick(state.userId)
            }

            else -> Unit
        }
        // The upgrade targets the currently selected product id, in the same way as the purchase
        // path.
        upgradeSubscriptionInteractor.execute(state.selectedProductId)
    }
}
