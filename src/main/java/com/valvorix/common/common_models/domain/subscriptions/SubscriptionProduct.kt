package com.valvorix.common.common_models.domain.subscriptions

/**
 * A subscription sold in the store, with the offers it can be bought with.
 */
data class SubscriptionProduct(
    val productId: String,
    val title: String,
    val periodType: SubscriptionPeriodType,
    val offers: List<Offer>,
) {
    /**
     * formattedPrice is the price as the store shows it, for example "€4.99".
     */
    data class Offer(
        val offerToken: String,
        val formattedPrice: String,
        val priceMicros: Long,
        val currencyCode: String,
        val hasFreeTrial: Boolean,
    )
}
