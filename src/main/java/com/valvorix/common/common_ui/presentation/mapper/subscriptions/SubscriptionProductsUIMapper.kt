/*
 * Maps store subscription products and the selected offer token into the plans on offer and the
 * free-trial text. mapRenderData works out one monthly reference offer and the list of offered
 * product and offer pairs. It then builds every plan from those pairs. Only yearly plans get
 * savings, computed against the monthly reference. The trial text appears only when the selected
 * offer has a free trial, and it uses that offer's price. getPremiumTitle stands alone and puts
 * the app name into the title string.
 */
package com.valvorix.common.common_ui.presentation.mapper.subscriptions

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionProductUiModel
import com.valvorix.common.common_ui.presentation.ui_model.subscriptions.SubscriptionRenderData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt

/**
 * Turns the store's products into the plans the user picks from. Each product is offered by its
 * first offer; the plan whose offer token is selected is the marked one. A subscriber is offered
 * only the plans of another period than the one they have.
 */
class SubscriptionProductsUIMapper(
    private val resourceManager: ResourceManager,
    private val appTypeHolder: AppTypeHolder,
    @Suppress("unused") private val dateFormat: DateFormat2,
) {

    fun getPremiumTitle(): String =
        resourceManager.getString(R.string.subscription_premium_title, appTypeHolder.getAppName())

    fun mapRenderData(
        subscriptionProducts: List<SubscriptionProduct>,
        selectedOfferToken: String,
        activeSubscriptionPeriod: SubscriptionPeriodType?,
    ): SubscriptionRenderData {
        // The monthly reference is taken from all products, before the active period is filtered
        // out. So yearly savings are still shown to a monthly subscriber whose monthly plan is
        // hidden.
        val monthOffer = subscriptionProducts
            .firstOrNull { it.periodType == SubscriptionPeriodType.MONTH }
            ?.offers?.firstOrNull()
        // Products without offers are dropped. A null active period filters nothing, so every
        // period is offered.
        val offered = subscriptionProducts
            .filter { it.periodType != activeSubscriptionPeriod }
            .mapNotNull { product -> product.offers.firstOrNull()?.let { product to it } }
        // When the token matches no offered plan, selectedOffer is null. In that case no plan is
        // marked and no trial is shown.
        val selectedOffer = offered.firstOrNull { (_, offer) -> offer.offerToken == selectedOfferToken }?.second
        val hasFreeTrial = selectedOffer?.hasFreeTrial == true
        return SubscriptionRenderData(
            plans = offered.map { (product, offer) ->
                SubscriptionProductUiModel(
                    id = product.productId,
                    tariffId = offer.offerToken,
                    offerId = offer.offerToken,
                    price = offer.formattedPrice,
                    period = periodText(product.periodType),
                    periodType = product.periodType,
                    isPopular = offer.offerToken == selectedOfferToken,
                    savings = if (product.periodType == SubscriptionPeriodType.YEAR) yearSavings(offer, monthOffer) else null,
                )
            },
            hasFreeTrial = hasFreeTrial,
            freeTrialDescription = if (hasFreeTrial) {
                resourceManager.getString(R.string.subscription_free_trial_description, selectedOffer?.formattedPrice.orEmpty())
            } else {
                ""
            },
        )
    }

    /**
     * The when covers both periods as an expression, so adding a period to the enum won't compile
     * until it gets a string here.
     */
    private fun periodText(periodType: SubscriptionPeriodType): String = resourceManager.getString(
        when (periodType) {
            SubscriptionPeriodType.MONTH -> R.string.subscription_period_month
            SubscriptionPeriodType.YEAR -> R.string.subscription_period_year
        }
    )

    /**
     * What a year costs less than twelve months, in the same currency; null when it costs no less.
     */
    private fun yearSavings(
        yearOffer: SubscriptionProduct.Offer,
        monthOffer: SubscriptionProduct.Offer?,
    ): SubscriptionProductUiModel.Savings? {
        // Prices in different currencies can't be compared, so a currency mismatch gives no
        // savings, just like a missing monthly offer does.
        if (monthOffer == null || monthOffer.currencyCode != yearOffer.currencyCode) return null
        // Prices are in micros, millionths of the currency unit. Example: a month at 4_990_000
        // gives a twelve-month total of 59_880_000. A year at 39_990_000 then saves 19_890_000,
        // which is 33.2 percent, shown as "-33%" with 19.89 as the amount.
        val twelveMonths = monthOffer.priceMicros * 12
        val saved = twelveMonths - yearOffer.priceMicros
        // The first check prevents a division by zero. The second drops the savings when the year
        // is not cheaper.
        if (twelveMonths <= 0 || saved <= 0) return null
        // The amount is formatted in the default locale with the offer's currency. An unknown
        // currency code makes Currency.getInstance throw.
        val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(yearOffer.currencyCode) }
        return SubscriptionProductUiModel.Savings(
            percentage = "-${(saved * 100.0 / twelveMonths).roundToInt()}%",
            price = resourceManager.getString(R.string.subscription_saving, format.format(saved / 1_000_000.0)),
        )
    }
}
