/*
 * Runs the onboarding screen as an Orbit MVI container. On creation it loads the user id, push
 * settings, subscription status and products into state, then builds the pages or goes straight to
 * the main screen. Each public action runs as an intent that either updates state through the
 * reducer or posts a side effect, such as selecting a page or showing an error. Moving forward
 * always goes through skipPage, which advances the pager until the last page and then finishes
 * onboarding. A purchase spans two calls: the subscription button marks the flow as started, and
 * the next focus event resets it and moves on.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProductsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasActiveSubscriptionInteractor
import com.valvorix.common.common_bl.subscriptions.domain.PurchaseSubscriptionInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorReturn
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingScreenState
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class OnboardingViewModel(
    private val navigator: AppNavigator,
    private val eventMediator: EventMediator,
    private val stateReducer: OnboardingStateReducer,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getSubscriptionProductsInteractor: GetSubscriptionProductsInteractor,
    private val purchaseSubscriptionInteractor: PurchaseSubscriptionInteractor,
    private val hasUserActiveAnySubscriptionInteractor: HasActiveSubscriptionInteractor,
    private val getPushSettingsInteractor: GetPushSettingsInteractor,
    private val saveOnboardingIsShownInteractor: SaveOnboardingIsShownInteractor,
    private val authInteractor: AuthInteractor,
) : ViewModel(), ContainerHost<OnboardingScreenState, OnboardingSideEffect> {

    /**
     * onCreate runs loadData when the container is created, so the state starts as the default
     * OnboardingScreenState and fills in step by step as the loading chain goes on.
     */
    override val container: Container<OnboardingScreenState, OnboardingSideEffect> = container(
        initialState = OnboardingScreenState(),
        onCreate = { loadData() },
    )

    /**
     * Ends onboarding: it saves the shown flag, opens the main screen and sends start_session. It
     * is called past the last page, when no pages were built, or when loading fails.
     */
    private suspend fun goToMain() {
        intent {
            saveOnboardingIsShownInteractor.execute()
            navigator.openMainScreen()
            eventMediator.send(AppEvent("start_session")) // send session start event after the OnBoarding has completed
        }
    }

    /**
     * A successful login moves ahead one page, the same as a manual skip, while a failed login
     * only posts ShowError and leaves the page as it is.
     */
    private suspend fun handleAuthResult(result: OperationResult<AuthResponse>) {
        intent {
            result
                .onSuccessSuspend { skipPage() }
                .onErrorSuspend { postSideEffect(OnboardingSideEffect.ShowError) }
        }
    }

    private fun loadData() {
        intent {
            // Each flatMapSuspend runs only if the step before it succeeded. A failure in the user
            // id or push settings step skips straight to onErrorSuspend, and so to goToMain.
            getCurrentUserIdInteractor.execute()
                .flatMapSuspend { userId ->
                    reduce { stateReducer.withUserId(state, userId) }
                    getPushSettingsInteractor.execute()
                }
                .flatMapSuspend { pushSettings ->
                    reduce { stateReducer.updatePushNotifications(state, pushSettings) }
                    hasUserActiveAnySubscriptionInteractor.execute()
                        .flatMapSuspend { hasActive ->
                            if (hasActive) {
                                // An active subscriber gets an empty product list, and the
                                // products in state are left unchanged.
                                success(emptyList())
                            } else {
                                // Products reach state only if this call succeeds. Any error from
                                // the subscription checks is turned into an empty list by
                                // onErrorReturn, so it does not cancel onboarding.
                                getSubscriptionProductsInteractor.execute()
                                    .onSuccessSuspend { products -> reduce { stateReducer.withProducts(state, products) } }
                            }
                        }
                        .onErrorReturn { emptyList() }
                }
                .onSuccessSuspend {
                    // The pages are built from everything reduced so far. If the result is empty,
                    // the user goes directly to the main screen.
                    reduce { stateReducer.buildScreenState(state) }
                    if (state.pages.isEmpty()) goToMain()
                }
                .onErrorSuspend { goToMain() }
        }
    }

    fun skipPage() {
        intent {
            // For example, with three pages lastIndex is 2: at index 1 this posts SelectPage(2),
            // and at index 2 it calls goToMain. The index in state changes only through
            // onPageSelected.
            if (state.selectedPageIndex < state.pages.lastIndex)
                postSideEffect(OnboardingSideEffect.SelectPage(state.selectedPageIndex + 1))
            else
                goToMain()
        }
    }

    fun facebookAuth(authToken: String?) {
        intent {
            // A null token shows an error, while an empty token ends the call quietly, with no
            // login attempt and no error.
            if (authToken == null) {
                postSideEffect(OnboardingSideEffect.ShowError)
                return@intent
            } else if (authToken.isEmpty())
                return@intent

            val result = authInteractor.loginWithFacebook(authToken = authToken)
            handleAuthResult(result = result)
        }
    }

    fun googleAuth(authToken: String?) {
        intent {
            // Handles null and empty tokens the same way facebookAuth does.
            if (authToken == null) {
                postSideEffect(OnboardingSideEffect.ShowError)
                return@intent
            } else if (authToken.isEmpty())
                return@intent

            val result = authInteractor.loginWithGoogle(authToken = authToken)
            handleAuthResult(result = result)
        }
    }

    fun onAuthorizeClick() {
        intent { navigator.openAuthScreen() }
    }

    fun onPageSelected(index: Int) {
        intent { reduce { stateReducer.withSelectedPage(state, index) } }
    }

    fun onPushEnableClick() {
        intent {
            // The opt-in is sent as an app event, and then the pager moves ahead whatever happens
            // to that event.
            eventMediator.send(AppEvent("subscribe_to_all_push_notifications"))
            skipPage()
        }
    }

    fun onScreenInFocus() {
        intent {
            // This is set by startPurchaseFlow in onSubscriptionButtonClick. When the screen
            // regains focus, the page state is reset and the pager moves on. No purchase result is
            // read here.
            if (state.purchaseFlowStarted) {
                reduce { stateReducer.resetPageState(state) }
                skipPage()
            }
        }
    }

    fun onSubscriptionButtonClick() {
        intent {
            // The token is set by applySelectedOffer when the user picks a plan in
            // onSubscriptionPlanClick.
            val offerId = state.paySubscriptionState.selectedSubscriptionOfferToken
            purchaseSubscriptionInteractor.execute(offerId = offerId)
            // The started flag is set only after the purchase call returns, and onScreenInFocus
            // checks it.
            reduce { stateReducer.startPurchaseFlow(state) }
        }
    }

    fun onSubscriptionPlanClick(product: SubscriptionProductUiModel) {
        intent { reduce { stateReducer.applySelectedOffer(state, product.offerId) } }
    }
}
