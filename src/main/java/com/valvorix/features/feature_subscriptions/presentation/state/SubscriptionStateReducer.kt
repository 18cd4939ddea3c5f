package com.valvorix.features.feature_subscriptions.presentation.state

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper

class SubscriptionStateReducer(
    private val subscriptionProductsUIMapper: SubscriptionProductsUIMapper
) {

    fun withError(
        state: SubscriptionScreenState,
        error: Throwable
    ): SubscriptionScreenState {
        // Clears loading but keeps the products and render data already shown.
        return state.copy(
            loading = false,
            error = error
        )
    }

    fun withLoading(state: SubscriptionScreenState): SubscriptionScreenState {
        // Clears a previous error, but the existing products and render data stay until replaced.
        return state.copy(
            loading = true,
            error = null
        )
    }

    fun withSelectedOfferToken(
        state: SubscriptionScreenState,
        offerToken: String
    ): SubscriptionScreenState {
        // Render data is rebuilt from the updated state, so the token has to be copied in first,
        // or the mapper would see the old selection.
        return state.copy(
            selectedSubscriptionOfferToken = offerToken
        ).let { newState ->
            newState.copy(
                renderData = subscriptionProductsUIMapper.mapRenderData(
                    subscriptionProducts = newState.products,
                    selectedOfferToken = newState.selectedSubscriptionOfferToken,
                    activeSubscriptionPeriod = newState.userActiveSubscriptionPeriod
                )
            )
        }
    }

    /**
     * Products must not be empty, because first() throws NoSuchElementException. A first product
     * with no offers gives an empty token. userActiveSubscriptionPeriod is read from the incoming
     * state, so set it before this call.
     */
    fun withProducts(
        state: SubscriptionScreenState,
        products: List<SubscriptionProduct>,
        type: SubscriptionsPlanVariantType?
    ): SubscriptionScreenState {
        // A null type falls back to TILES, the same as the state default.
        val defaultPlanVariant = type ?: SubscriptionsPlanVariantType.TILES
        // The first offer of the first product is selected by default
        return state.copy(
            loading = false,
            error = null,
            products = products,
            premiumTitle = subscriptionProductsUIMapper.getPremiumTitle(),
            selectedSubscriptionOfferToken = products
                .first()
                .offers
                .firstOrNull()
                ?.offerToken
                .orEmpty(),
            planVariant = defaultPlanVariant
        ).let { newState ->
            newState.copy(
                renderData = subscriptionProductsUIMapper.mapRenderData(
                    subscriptionProducts = newState.products,
                    selectedOfferToken = newState.selectedSubscriptionOfferToken,
                    activeSubscriptionPeriod = newState.userActiveSubscriptionPeriod
                )
            )
        }.let { newState ->
            newState.copy(
                userUpgradeSubscriptionSavings = newState.renderData?.items?.firstOrNull()?.upgradeSavings?.text.orEmpty()
            )
        }
    }
}
