/*
 * Checks how the onboarding state reducer decides which pages the onboarding pager shows. Each
 * case starts from an empty OnboardingScreenState and passes it through reducer calls in a fixed
 * order: user id, then push settings, then products, and finally buildScreenState, which builds
 * the page list from the accumulated state. Only the page classes are compared, so the content of
 * each page is not checked. The cases show the order sign-in, offer, push, and they show that a
 * page is dropped when the user has an id, no product is listed, or every push category is on.
 */
package com.valvorix.features.onboarding.presentation.screen.state

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.core.core_settings.domain.models.PushSettings
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingStateReducerTest {
    /**
     * One AppTypeHolder is shared by both mappers, so they see the same app type.
     */
    private val appTypeHolder = AppTypeHolder(AppType.VALVORIX_UA, "app", "Fans")
    private val reducer = OnboardingStateReducer(
        SubscriptionProductsUIMapper(FakeResourceManager(), appTypeHolder, DateFormat2()),
        OnboardingCommonUIMapper(appTypeHolder, FakeResourceManager()),
    )
    /**
     * This single yearly product with one offer and no free trial is the only input that makes an
     * offer page appear here. The amount 39_990_000 is the €39.99 label scaled by one million.
     */
    private val year = SubscriptionProduct(
        "year", "year", SubscriptionPeriodType.YEAR,
        listOf(SubscriptionProduct.Offer("year-offer", "€39.99", 39_990_000, "EUR", hasFreeTrial = false)),
    )

    /**
     * An empty product list skips withProducts entirely, so the offer fields keep the values
     * OnboardingScreenState starts with. The second test calls withProducts with an empty list
     * instead.
     */
    private fun pages(userId: String, products: List<SubscriptionProduct>, push: PushSettings) =
        OnboardingScreenState()
            .let { reducer.withUserId(it, userId) }
            .let { reducer.updatePushNotifications(it, push) }
            .let { if (products.isEmpty()) it else reducer.withProducts(it, products) }
            .let(reducer::buildScreenState)
            .pages.map { it::class }

    @Test
    fun `pages come as sign-in, offer, push, each left out when it does not apply`() {
        // somePush differs from allPush only in matchesEnabled. One category off is enough to keep
        // the push page, and all four on removes it.
        val somePush = PushSettings(newsEnabled = true, matchesEnabled = false, commentsEnabled = true, transfersEnabled = true)
        val allPush = PushSettings(newsEnabled = true, matchesEnabled = true, commentsEnabled = true, transfersEnabled = true)

        assertEquals(
            listOf(OnboardingItem.Authorization::class, OnboardingItem.PaySubscription::class, OnboardingItem.PushNotifications::class),
            pages(userId = "", products = listOf(year), push = somePush),
        )
        // With a user id the sign-in page is dropped, and with no products the offer page is
        // dropped, so only push remains.
        assertEquals(listOf(OnboardingItem.PushNotifications::class), pages(userId = "user-1", products = emptyList(), push = somePush))
        // When no page applies, buildScreenState yields an empty list.
        assertEquals(emptyList<Any>(), pages(userId = "user-1", products = emptyList(), push = allPush))
    }

    @Test
    fun `a store that lists no products gives no offer page and no offer picked`() {
        // Unlike the pages helper, this calls withProducts explicitly with an empty catalogue, and
        // no offer token gets chosen.
        val state = reducer.withProducts(reducer.withUserId(OnboardingScreenState(), ""), emptyList())

        assertEquals("", state.paySubscriptionState.selectedSubscriptionOfferToken)
        // Push settings are never applied in this case, yet the push page is still built.
        assertEquals(
            listOf(OnboardingItem.Authorization::class, OnboardingItem.PushNotifications::class),
            reducer.buildScreenState(state).pages.map { it::class },
        )
    }
}
