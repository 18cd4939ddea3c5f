/*
 * Wraps the Google Play Billing client to load the monthly and yearly subscription products,
 * launch purchase and upgrade flows, report the user's current subscription and acknowledge
 * completed purchases. init must run first because it creates the client and the IO coroutine
 * scope that everything else uses, and release tears both down. Every billing operation first
 * suspends in establishConnectionWithRetries, which starts a connection through
 * establishConnection and waits on the shared connectionState flow. getSubscriptionProducts caches
 * the product details that purchase and upgrade later search, so products must be loaded before
 * either flow can find a match. Purchase outcomes return through the listener set in init, which
 * acknowledges new purchases and marks the subscription active.
 */
package com.valvorix.core.core_subscriptions.domain

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valvorix.common.common_models.domain.errors.SubscriptionException
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProduct
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionsPlanVariantType
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_utils.coroutines.DispatcherProvider
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsSource
import com.valvorix.core.core_subscriptions.mapper.SubscriptionsProductMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.timeout
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration.Companion.seconds

class SubscriptionsManagerImpl(
    private val subscriptionsProductMapper: SubscriptionsProductMapper,
    private val remoteConfigSource: RemoteConfigSource,
    private val activitiesWatcher: ActivitiesWatcher,
    private val dispatcherProvider: DispatcherProvider,
    private val networkSettingsLocalSource: NetworkSettingsSource,
) : SubscriptionsManager {

    /**
     * States of the billing connection; establishConnection starts a connection only from
     * DISCONNECTED, and the billing callbacks move it to CONNECTED or back to DISCONNECTED.
     */
    enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED }

    private var billingClient: BillingClient? = null
    /**
     * Filled by getSubscriptionProducts and searched by purchaseSubscription and
     * upgradeSubscription; it stays null until products have been queried once.
     */
    private var productDetails: List<ProductDetails>? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Shared by every caller, so concurrent operations wait on one connection attempt instead of
     * each starting their own.
     */
    private val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    override fun init(context: Context) {
        // SupervisorJob keeps one failed child coroutine, such as an acknowledgement follow-up,
        // from cancelling the scope for the others.
        coroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io())
        // This listener receives the outcome of every billing flow launched by
        // purchaseSubscription and upgradeSubscription.
        billingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                handlePurchasesResult(billingResult, purchases)
            }
            .enablePendingPurchases().build()
    }

    /**
     * Ends the connection before dropping the client, then cancels the scope so pending
     * acknowledgement follow-ups and connection waits stop.
     */
    override fun release() {
        billingClient?.endConnection()
        billingClient = null
        coroutineScope?.cancel()
        coroutineScope = null
    }

    override suspend fun getSubscriptionProducts(): List<SubscriptionProduct> =
        if (establishConnectionWithRetries()) {
            // Both product ids come from remote config, so the pair queried here is the monthly
            // and yearly plans that config names.
            val products = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(remoteConfigSource.fetchConfig().monthProductId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(remoteConfigSource.fetchConfig().yearProductId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

            suspendCancellableCoroutine { continuation ->
                billingClient?.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                    productDetails = productDetailsList
                    val result = subscriptionsProductMapper.map(productDetailsList)
                    // A non-OK response and a null result from the mapper both surface as a
                    // SubscriptionException carrying the billing debug message.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && result != null) {
                        continuation.resume(result)
                    } else {
                        continuation.resumeWithException(
                            SubscriptionException(
                                "Failed to retrieve product details: ${billingResult.debugMessage}"
                            )
                        )
                    }
                }
            }
        } else {
            throw SubscriptionException("Cannot establish connection with billing client")
        }

    override suspend fun purchaseSubscription(productId: String) {
        if (establishConnectionWithRetries()) {
            // The productId argument is matched against the first offer token of each cached
            // product, so callers pass an offer token here.
            val details =
                productDetails?.find {
                    it.subscriptionOfferDetails?.firstOrNull()?.offerToken == productId
                }

            // With no cached match the list is empty, and the flow is still built and launched
            // with it.
            val productDetailsParamsList = listOfNotNull(
                details?.let {
                    ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .setOfferToken(productId)
                        .build()
                }
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The flow is launched only when a foreground activity exists; otherwise the call
            // returns silently.
            activitiesWatcher.currentActivity()?.let {
                billingClient?.launchBillingFlow(it, billingFlowParams)
            }
        }
    }

    override suspend fun upgradeSubscription(productId: String) {
        if (!establishConnectionWithRetries()) return

        // Returns without launching anything when the query yields no purchases; with several, the
        // first one is the subscription being replaced.
        val activeSubscription = queryActiveSubscriptions()?.purchasesList?.firstOrNull() ?: return

        val currentProductDetails = productDetails?.find {
            it.subscriptionOfferDetails?.firstOrNull()?.offerToken == productId
        }

        val productDetailsParamsList = listOfNotNull(
            currentProductDetails?.let {
                ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .setOfferToken(productId)
                    .build()
            }
        )

        // Ties the new purchase to the old purchase token so Play replaces the existing
        // subscription, charging the full price of the new plan.
        val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(activeSubscription.purchaseToken)
            .setSubscriptionReplacementMode(
                BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE
            )
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setSubscriptionUpdateParams(subscriptionUpdateParams)
            .build()

        activitiesWatcher.currentActivity()?.let {
            billingClient?.launchBillingFlow(it, billingFlowParams)
        }
    }

    /**
     * Any config value other than "menu" or "banner", including an empty one, yields null.
     */
    override suspend fun getSubscriptionSettingVariant(): SubscriptionSettingsVariantType? =
        when (remoteConfigSource.fetchConfig().settingVariant) {
            "menu" -> SubscriptionSettingsVariantType.MENU
            "banner" -> SubscriptionSettingsVariantType.BANNER
            else -> null
        }

    /**
     * Any config value other than "tiles" or "rows" yields null.
     */
    override suspend fun getSubscriptionPlanVariant(): SubscriptionsPlanVariantType? =
        when (remoteConfigSource.fetchConfig().planVariant) {
            "tiles" -> SubscriptionsPlanVariantType.TILES
            "rows" -> SubscriptionsPlanVariantType.ROWS
            else -> null
        }

    override suspend fun getUserSubscriptionPeriod(): SubscriptionPeriodType =
        if (establishConnectionWithRetries()) {
            val result: PurchasesResult? = queryActiveSubscriptions()
            // Passes only when the result is non-null, the response is OK and at least one
            // purchase exists; the double negation lets result be smart-cast to non-null inside
            // the branch.
            if (!(result?.billingResult?.responseCode != BillingClient.BillingResponseCode.OK || result.purchasesList.isEmpty())) {
                val containsYear =
                    containsProduct(
                        remoteConfigSource.fetchConfig().yearProductId,
                        result.purchasesList
                    )
                val containsMonth =
                    containsProduct(
                        remoteConfigSource.fetchConfig().monthProductId,
                        result.purchasesList
                    )
                // Year is checked first, so purchases covering both product ids report YEAR; a
                // purchase matching neither configured id throws.
                when {
                    containsYear -> SubscriptionPeriodType.YEAR
                    containsMonth -> SubscriptionPeriodType.MONTH
                    else -> throw SubscriptionException("Unsupported type of subscription ${result.purchasesList}")
                }
            } else throw SubscriptionException("No active subscription")
        } else throw SubscriptionException("Cannot establish connection with billing client")

    override suspend fun userHasActiveSubscription(): Boolean =
        if (establishConnectionWithRetries()) {
            val result = queryActiveSubscriptions()
            // Any active subscription purchase counts, whatever its product id; a failed query
            // reads as false rather than throwing.
            result != null && result.billingResult?.responseCode == BillingClient.BillingResponseCode.OK &&
                    result.purchasesList.isNotEmpty()
        } else {
            throw SubscriptionException("Cannot establish connection with billing client")
        }

    /**
     * True when any purchase lists productId among its products; an empty purchase list gives
     * false.
     */
    private fun containsProduct(productId: String, purchases: List<Purchase>) =
        purchases.any { purchase ->
            purchase.products.any { it == productId }
        }

    private fun handlePurchasesResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null purchase list or any non-OK response, including the user cancelling the flow, is
        // only logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        } else {
            logBillingFailure(billingResult)
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        // Pending purchases and ones already acknowledged are skipped, so a repeated callback does
        // not acknowledge the same purchase twice.
        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged
            ) {
                acknowledgePurchase(purchase)
            }
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        val params =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.acknowledgePurchase(params) { billingResult ->
            coroutineScope?.launch {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logBillingFailure(billingResult)
                } else {
                    // The local subscription flag is set only after a successful acknowledgement,
                    // not when the purchase callback first arrives.
                    networkSettingsLocalSource.setSubscriptionActive(true)
                    activitiesWatcher.currentActivity()?.let {
                        hideKeyboard(it)
                    }
                }
            }
        }
    }

    // Waits up to 15 seconds for the billing client to report a connected state; false when it does not
    private suspend fun establishConnectionWithRetries() = suspendCancellableCoroutine { continuation ->
        coroutineScope?.launch {
            // filter passes only CONNECTED, so a failed setup that returns to DISCONNECTED emits
            // nothing and the wait ends by timeout with false.
            establishConnection()
                .filter { it == ConnectionState.CONNECTED }
                .timeout(15.seconds)
                .catch {
                    // The collector outlives the resume, and the timeout also fires 15 seconds
                    // after the last emission, so isActive prevents resuming the continuation a
                    // second time.
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
                .collect { establishedState ->
                    if (continuation.isActive) {
                        continuation.resume(establishedState == ConnectionState.CONNECTED)
                    }
                }
        }
    }

    private suspend fun establishConnection(): MutableStateFlow<ConnectionState> {
        withContext(dispatcherProvider.io()) {
            // CONNECTING or CONNECTED returns the shared flow without starting a connection, so a
            // caller arriving mid-connection just waits for the result.
            if (connectionState.value != ConnectionState.DISCONNECTED) return@withContext
            else connectionState.value = ConnectionState.CONNECTING
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A failed setup drops back to DISCONNECTED, letting the next operation start
                    // a fresh connection attempt.
                    connectionState.value =
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            ConnectionState.CONNECTED
                        } else {
                            ConnectionState.DISCONNECTED
                        }
                }

                override fun onBillingServiceDisconnected() {
                    // After a service disconnect the next operation reconnects, because the state
                    // is DISCONNECTED again.
                    connectionState.value = ConnectionState.DISCONNECTED
                }
            })
        }
        // The same flow instance is returned every time, so callers observe state changes made by
        // any connection attempt.
        return connectionState
    }

    /**
     * Yields null when init has not run or release has cleared the client; callers treat null as
     * no usable result.
     */
    private suspend fun queryActiveSubscriptions() = billingClient?.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    )

    /**
     * Records the debug message as a Crashlytics log entry only; no exception is reported and
     * callers continue normally.
     */
    private fun logBillingFailure(billingResult: BillingResult) {
        FirebaseCrashlytics.getInstance()
            .apply { log("Billing failure message ${billingResult.debugMessage}") }
    }
}
