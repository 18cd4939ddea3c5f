/*
 * Serves ViewModelProvider with OnboardingViewModel instances. Each of the ten dependencies is
 * read from its Provider only inside create(modelClass), so construction waits until the view
 * model is first needed. The companion create wraps the factory itself in a Provider that a
 * dependency graph can hand out. Every get() on that Provider builds a new factory around the same
 * providers.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer
import javax.inject.Provider

/**
 * Builds the onboarding view model from what the providers give at that moment.
 */
class OnboardingViewModelFactory(
    private val navigator: Provider<AppNavigator>,
    private val eventMediator: Provider<EventMediator>,
    private val stateReducer: Provider<OnboardingStateReducer>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val getSubscriptionProductsInteractor: Provider<GetSubscriptionProductsInteractor>,
    private val purchaseSubscriptionInteractor: Provider<PurchaseSubscriptionInteractor>,
    private val hasActiveSubscriptionInteractor: Provider<HasActiveSubscriptionInteractor>,
    private val getPushSettingsInteractor: Provider<GetPushSettingsInteractor>,
    private val saveOnboardingIsShownInteractor: Provider<SaveOnboardingIsShownInteractor>,
    private val authInteractor: Provider<AuthInteractor>,
) : ViewModelProvider.Factory {

    /**
     * The suppression covers the final `as T` cast, which the require check above makes sound.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other model class throws IllegalArgumentException here, so the unchecked cast below
        // is reached only when T is OnboardingViewModel.
        require(modelClass == OnboardingViewModel::class.java)
        // Every provider is asked once per view model, and the arguments are passed by position in
        // the constructor's order. Whether a provider returns a new or a shared object depends on
        // that provider.
        return OnboardingViewModel(
            navigator.get(),
            eventMediator.get(),
            stateReducer.get(),
            getCurrentUserIdInteractor.get(),
            getSubscriptionProductsInteractor.get(),
            purchaseSubscriptionInteractor.get(),
            hasActiveSubscriptionInteractor.get(),
            getPushSettingsInteractor.get(),
            saveOnboardingIsShownInteractor.get(),
            authInteractor.get(),
        ) as T
    }

    companion object {
        @JvmStatic
        fun create(
            navigator: Provider<AppNavigator>,
            eventMediator: Provider<EventMediator>,
            stateReducer: Provider<OnboardingStateReducer>,
            getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
            getSubscriptionProductsInteractor: Provider<GetSubscriptionProductsInteractor>,
            purchaseSubscriptionInteractor: Provider<PurchaseSubscriptionInteractor>,
            hasActiveSubscriptionInteractor: Provider<HasActiveSubscriptionInteractor>,
            getPushSettingsInteractor: Provider<GetPushSettingsInteractor>,
            saveOnboardingIsShownInteractor: Provider<SaveOnboardingIsShownInteractor>,
            authInteractor: Provider<AuthInteractor>,
        ): Provider<OnboardingViewModelFactory> = Provider {
            // The factory's only state is the providers, so each factory built here behaves the
            // same.
            OnboardingViewModelFactory(
                navigator,
                eventMediator,
                stateReducer,
                getCurrentUserIdInteractor,
                getSubscriptionProductsInteractor,
                purchaseSubscriptionInteractor,
                hasActiveSubscriptionInteractor,
                getPushSettingsInteractor,
                saveOnboardingIsShownInteractor,
                authInteractor,
            )
        }
    }
}
