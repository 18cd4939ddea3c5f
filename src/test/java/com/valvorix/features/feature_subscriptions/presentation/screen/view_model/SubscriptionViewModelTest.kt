/*
 * Tests SubscriptionViewModel with the real subscription interactors, analytics and UI mapper, all
 * built over an in-memory Store that implements SubscriptionsManager. Store decides whether a
 * subscription is active, whether billing answers and whether products are listed. It also records
 * purchases and analytics event names for the assertions. Each test builds a view model and waits
 * in loaded() for the first finished state that holds plans or an error. The purchase test then
 * selects a plan and buys it. Main is set to Unconfined around each test.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen.view_model

import android.content.Context
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.errors.SubscriptionException
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionProductsUIMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.date.DateFormat2
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsInteractorImpl
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_subscriptions.domain.GetSubscriptionPlanVariantInteractorImpl
import com.valvorix.core.core_subscriptions.domain.GetSubscriptionProductsInteractorImpl
import com.valvorix.core.core_subscriptions.domain.GetUserSubscriptionPeriodInteractorImpl
import com.valvorix.core.core_subscriptions.domain.HasActiveSubscriptionInteractorImpl
import com.valvorix.core.core_subscriptions.domain.PurchaseSubscriptionInteractorImpl
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import com.valvorix.core.core_subscriptions.domain.UpgradeSubscriptionInteractorImpl
import com.valvorix.features.feature_subscriptions.domain.SubscriptionAnalyticsImpl
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionState
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionStateReducer
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {

    /** The store: a month for 4.99 and a year for 39.99, unless not [listed]; the user holds [active], or nothing. */
    private class Store(
        private val active: SubscriptionPeriodType?,
        private val reachable: Boolean = true,
        private val listed: Boolean = true,
    ) : SubscriptionsManager {
        /**
         * Bought ids, prefixed with "upgrade:" when they came through upgradeSubscription.
         */
        val bought = mutableListOf<String>()
        /**
         * Names of the analytics events the view model tracked, in the order tracked.
         */
        val events = mutableListOf<String>()

        override fun init(context: Context) = Unit
        override fun release() = Unit
        /**
         * filter { listed } keeps both products or none, so listed = false yields an empty list.
         */
        override suspend fun getSubscriptionProducts() = listOf(
            product("month", SubscriptionPeriodType.MONTH, 4_990_000),
            product("year", SubscriptionPeriodType.YEAR, 39_990_000),
        ).filter { listed }
        override suspend fun purchaseSubscription(productId: String) { bought += productId }
        override suspend fun upgradeSubscription(productId: String) { bought += "upgrade:$productId" }
        override suspend fun getSubscriptionSettingVariant() = null
        override suspend fun getSubscriptionPlanVariant() = SubscriptionsPlanVariantType.ROWS
        /**
         * Throws SubscriptionException when the user holds nothing; reachable has no effect here.
         */
        override suspend fun getUserSubscriptionPeriod() = active ?: throw SubscriptionException("No active subscription")
        /**
         * Only this call reports an unreachable store.
         */
        override suspend fun userHasActiveSubscription() =
            if (reachable) active != null else throw SubscriptionException("Cannot establish connection with billing client")

        /**
         * The price is in micros: 4_990_000 / 1_000_000.0 gives 4.99, shown as "€4.99". Each
         * product has one offer, named "<id>-offer", such as "year-offer".
         */
        private fun product(id: String, period: SubscriptionPeriodType, micros: Long) = SubscriptionProduct(
            productId = id,
            title = id,
            periodType = period,
            offers = listOf(SubscriptionProduct.Offer("$id-offer", "€${micros / 1_000_000.0}", micros, "EUR", hasFreeTrial = false)),
        )
    }

    private fun viewModel(store: Store): SubscriptionViewModel {
        // One ResultHandler serves every interactor that takes one.
        val results = ResultHandler()
        // Forwards every tracked event's name into the store, so tests can check analytics.
        val tracker = object : AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) { store.events += event.name }
        }
        // FakeResourceManager and a fixed AppTypeHolder feed the real mapper, which builds the
        // plan rows and their savings.
        val mapper = SubscriptionProductsUIMapper(FakeResourceManager(), AppTypeHolder(AppType.VALVORIX_UA, "app", "Fans"), DateFormat2())
        // The navigator passed last is a proxy whose every method does nothing and returns Unit.
        return SubscriptionViewModel(
            HasActiveSubscriptionInteractorImpl(store, results),
            GetSubscriptionPlanVariantInteractorImpl(store),
            GetUserSubscriptionPeriodInteractorImpl(store, results),
            GetSubscriptionProductsInteractorImpl(store, results),
            PurchaseSubscriptionInteractorImpl(store, results),
            UpgradeSubscriptionInteractorImpl(store, results),
            SubscriptionAnalyticsImpl(AnalyticsInteractorImpl(tracker)),
            object : GetCurrentUserIdInteractor { override suspend fun execute() = success("user-1") },
            SubscriptionStateReducer(mapper),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> Unit } as AppNavigator,
        )
    }

    /**
     * Requires plans or an error besides isLoading being false, so a finished state with neither
     * is skipped; after 5 seconds withTimeout throws.
     */
    private fun SubscriptionViewModel.loaded(): SubscriptionState = runBlocking {
        withTimeout(5_000) { container.stateFlow.first { !it.isLoading && (it.subscriptions != null || it.error != null) } }
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `an unpaid user is offered both plans, the first marked, and buys the plan picked`() = runBlocking {
        // No active subscription: getUserSubscriptionPeriod throws, and userHasActiveSubscription
        // returns false.
        val store = Store(active = null)
        val viewModel = viewModel(store)

        val state = viewModel.loaded()
        assertFalse(state.hasActiveSubscription)
        assertEquals(SubscriptionsPlanVariantType.ROWS, state.planVariant)
        val plans = state.subscriptions!!.plans
        // Plans keep the store's order, and only the first, the month, is marked popular.
        assertEquals(listOf("month" to true, "year" to false), plans.map { it.id to it.isPopular })
        // Twelve months cost 59.88, a year 39.99: 33 % less.
        assertEquals("-33%", plans[1].savings?.percentage)

        viewModel.onSubscriptionPlanClick(plans[1])
        // Waits until the choice is in the state before pressing the button; the selected id is
        // the offer's id, not the product's.
        withTimeout(5_000) { viewModel.container.stateFlow.first { it.selectedProductId == "year-offer" } }
        viewModel.onSubscriptionButtonClick()
        // Polls the store every 10 ms, for up to 5 seconds, until a purchase is recorded.
        withTimeout(5_000) { while (store.bought.isEmpty()) delay(10) }
        // No "upgrade:" prefix, so the offer id went through purchaseSubscription.
        assertEquals(listOf("year-offer"), store.bought)
        assertTrue("subscription_rows_subscribe" in store.events)
    }

    @Test
    fun `a monthly subscriber is offered only the year, as an upgrade`() {
        // A monthly subscriber: the period call returns MONTH and the active check returns true.
        val state = viewModel(Store(active = SubscriptionPeriodType.MONTH)).loaded()

        assertTrue(state.hasActiveSubscription)
        assertEquals(SubscriptionPeriodType.MONTH, state.subscriptionPeriod)
        // The month plan the user already holds is left out.
        assertEquals(listOf("year"), state.subscriptions!!.plans.map { it.id })
        assertTrue(state.isUpgradeAvailable)
    }

    @Test
    fun `a store that cannot be reached shows the error and no plan`() {
        // userHasActiveSubscription throws, and that failure must reach the state as its error.
        val state = viewModel(Store(active = null, reachable = false)).loaded()

        assertTrue(state.error is SubscriptionException)
        // No plans are built when the store is unreachable, so subscriptions stays null rather
        // than empty.
        assertEquals(null, state.subscriptions)
    }

    @Test
    fun `a store that lists no products shows no plan and has no offer picked`() {
        // Products come back empty while the user check succeeds.
        val state = viewModel(Store(active = null, listed = false)).loaded()

        // An empty product list still yields a subscriptions value with no plans, unlike the
        // unreachable store.
        assertEquals(emptyList<Any>(), state.subscriptions!!.plans)
        // With no offers nothing can be selected, so selectedProductId holds no offer id.
        assertEquals("", state.selectedProductId)
    }
}
