/*
 * Builds the SubscriptionViewModel for the lifecycle ViewModelProvider from ten dependencies, each
 * held as a javax.inject Provider. No Provider is resolved until create runs, so dependencies are
 * fetched when a view model is made, not when the factory is built. The factory serves only
 * SubscriptionViewModel, and a request for any other class fails before anything is resolved.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPlanVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetUserSubscriptionPeriodInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.UpgradeSubscriptionInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feature_subscriptions.domain.SubscriptionAnalyticsInteractor
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionStateReducer
import javax.inject.Provider

/**
 * The Providers are passed to SubscriptionViewModel by position in create, so their order there
 * must match that constructor's parameter order.
 */
class SubscriptionViewModelFactory(
    private val hasUserActiveAnySubscriptionInteractor: Provider<HasActiveSubscriptionInteractor>,
    private val getSubscriptionPlanVariantInteractor: Provider<GetSubscriptionPlanVariantInteractor>,
    private val getUserSubscriptionPeriodInteractor: Provider<GetUserSubscriptionPeriodInteractor>,
    private val getSubscriptionProductsInteractor: Provider<GetSubscriptionProductsInteractor>,
    private val purchaseSubscriptionInteractor: Provider<PurchaseSubscriptionInteractor>,
    private val upgradeSubscriptionInteractor: Provider<UpgradeSubscriptionInteractor>,
    private val analyticsInteractor: Provider<SubscriptionAnalyticsInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val stateReducer: Provider<SubscriptionStateReducer>,
    private val appNavigator: Provider<AppNavigator>
) : ViewModelProvider.Factory {

    /**
     * ViewModelProvider calls this only when its store holds no view model for the requested key
     * yet.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check is exact class equality, so a subclass or supertype request also throws
        // IllegalArgumentException. That keeps the unchecked cast below from ever producing the
        // wrong type.
        require(modelClass == SubscriptionViewModel::class.java)
        // The cast to T is unchecked because of type erasure. It holds because the require above
        // pins T to SubscriptionViewModel.
        return SubscriptionViewModel(
            hasUserActiveAnySubscriptionInteractor.get(),
            getSubscriptionPlanVariantInteractor.get(),
            getUserSubscriptionPeriodInteractor.get(),
            getSubscriptionProductsInteractor.get(),
            purchaseSubscriptionInteractor.get(),
            upgradeSubscriptionInteractor.get(),
            analyticsInteractor.get(),
            getCurrentUserIdInteractor.get(),
            stateReducer.get(),
            appNavigator.get()
        ) as T
    }
}
