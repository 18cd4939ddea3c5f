/*
 * Turns Play Billing ProductDetails into the app's SubscriptionProduct models. The public map
 * drops products that have no subscription offers and returns null in place of an empty list. The
 * private map takes the period, prices and free-trial flag from each offer's pricing phases.
 */
package com.valvorix.core.core_subscriptions.mapper

import com.android.billingclient.api.ProductDetails
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct

/**
 * A product's period is that of the last pricing phase of its first offer; an offer has a free trial
 * when one of its phases costs nothing. Null when no product has an offer.
 */
class SubscriptionsProductMapper {

    fun map(productDetails: List<ProductDetails>): List<SubscriptionProduct>? =
        productDetails.mapNotNull(::map).takeIf { it.isNotEmpty() }

    private fun map(details: ProductDetails): SubscriptionProduct? {
        val offers = details.subscriptionOfferDetails?.takeIf { it.isNotEmpty() } ?: return null
        // Any billing period other than exactly "P1Y" becomes MONTH, so "P1M" and "P6M" both map
        // to MONTH.
        val period = offers.first().pricingPhases.pricingPhaseList.last().billingPeriod
        return SubscriptionProduct(
            productId = details.productId,
            title = details.title,
            periodType = if (period == YEAR) SubscriptionPeriodType.YEAR else SubscriptionPeriodType.MONTH,
            offers = offers.map { offer ->
                val phases = offer.pricingPhases.pricingPhaseList
                // The last phase is the recurring price that follows any trial or introductory
                // phases.
                val price = phases.last()
                SubscriptionProduct.Offer(
                    offerToken = offer.offerToken,
                    formattedPrice = price.formattedPrice,
                    priceMicros = price.priceAmountMicros,
                    currencyCode = price.priceCurrencyCode,
                    hasFreeTrial = phases.any { it.priceAmountMicros == 0L },
                )
            },
        )
    }

    private companion object {
        const val YEAR = "P1Y"
    }
}
