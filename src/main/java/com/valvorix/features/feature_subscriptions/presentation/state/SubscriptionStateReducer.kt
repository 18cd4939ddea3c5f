/*
 * Turns one SubscriptionState into the next with pure functions that always return a copy and
 * never mutate their input. The loading and error steps touch only isLoading and error. The
 * product steps also rebuild the render data through SubscriptionProductsUIMapper from the
 * products, the selected offer token and the subscription period. That mapping runs in a second
 * copy, so the mapper reads the already updated selection. selectProduct maps whatever products
 * are already in state, so showProducts has to fill them first.
 */
package com.valvorix.features.feature_subscriptions.presentation.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper

class SubscriptionStateReducer(
    private val subscriptionProductsUIMapper: SubscriptionProductsUIMapper
) {

    /**
     * Stopping the spinner here matters as much as recording the error. Products, selection and
     * render data from earlier are kept, so the screen can still show them.
     */
    fun showError(
        state: SubscriptionState,
        error: Throwable
    ): SubscriptionState {
        return state.copy(
            isLoading = false,
            error = error
        )
    }

    fun showLoading(state: SubscriptionState): SubscriptionState {
        // Clearing the error keeps the screen from showing a spinner and an old error at once.
        // Everything else, including loaded products, is retained.
        return state.copy(
            isLoading = true,
            error = null
        )
    }

    /**
     * offerToken is stored unchecked, so a token matching no loaded offer still reaches the mapper
     * as it is.
     */
    fun selectProduct(
        state: SubscriptionState,
        offerToken: String
    ): SubscriptionState {
        // The mapping runs inside let so it reads the new token, not the old one. For example, a
        // state holding "a" with selectProduct("b") maps with "b".
        return state.copy(
            selectedProductId = offerToken
        ).let { newState ->
            newState.copy(
                subscriptions = subscriptionProductsUIMapper.mapRenderData(
                    subscriptionProducts = newState.products,
                    selectedOfferToken = newState.selectedProductId,
                    activeSubscriptionPeriod = newState.subscriptionPeriod
                )
            )
        }
    }

    /**
     * Products must not be empty, because first() throws NoSuchElementException. A first product
     * with no offers gives an empty token. subscriptionPeriod is read from the incoming
     * state, so set it before this call.
     */
    fun showProducts(
        state: SubscriptionState,
        products: List<SubscriptionProduct>,
        type: SubscriptionsPlanVariantType?
    ): SubscriptionState {
        // A null type falls back to TILES. The default token is empty when the list is empty or
        // the first product has no offers. upgradeTitleArg then reads the savings price of the
        // first plan in the freshly mapped render data. It is empty when the render data, its
        // plans or that savings value are missing.
        val defaultPlanVariant = type ?: SubscriptionsPlanVariantType.TILES
        // The first offer of the first product is selected by default
        return state.copy(
            isLoading = false,
            error = null,
            products = products,
            premiumTitle = subscriptionProductsUIMapper.getPremiumTitle(),
            selectedProductId = products
                .firstOrNull()
                ?.offers
                ?.firstOrNull()
                ?.offerToken
                .orEmpty(),
            planVariant = defaultPlanVariant
        ).let { newState ->
            newState.copy(
                subscriptions = subscriptionProductsUIMapper.mapRenderData(
                    subscriptionProducts = newState.products,
                    selectedOfferToken = newState.selectedProductId,
                    activeSubscriptionPeriod = newState.subscriptionPeriod
                )
            )
        }.let { newState ->
            newState.copy(
                upgradeTitleArg = newState.subscriptions?.plans?.firstOrNull()?.savings?.price.orEmpty()
            )
        }
    }
}
