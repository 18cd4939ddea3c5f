// Stand-in for the Play Store's billing service, which no machine here has. The served Play Billing
// library binds it by the intent com.android.vending.billing.InAppBillingService.BIND and calls it
// through the store's interface IInAppBillingService; it answers what the app's subscriptions ask:
// billing is supported, the asked products that the "store" section of stubs/api_data.json holds,
// with their prices, no purchases, and a purchase flow that ends without buying (the user cancels).
// The start command and the tests put it on the Robolectric device.
package com.android.vending.billing

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import java.io.File
import java.text.NumberFormat
import java.util.Currency
import org.json.JSONArray
import org.json.JSONObject

class InAppBillingService : Binder() {
    private val products = JSONObject(File("stubs/api_data.json").readText()).getJSONObject("store").getJSONArray("products")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getString("id") } }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only these four calls are answered, fewer than the Play Store serves.
        if (code !in listOf(IS_BILLING_SUPPORTED, GET_BUY_INTENT, GET_PURCHASES, GET_PRODUCT_DETAILS)) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        reply!!.writeNoException()
        if (code == IS_BILLING_SUPPORTED) {
            reply.writeInt(OK)
            return true
        }
        // Unlike the Play Store, a buy request always answers USER_CANCELED with no BUY_INTENT, so
        // no purchase page opens.
        val answer = Bundle().apply { putInt("RESPONSE_CODE", if (code == GET_BUY_INTENT) USER_CANCELED else OK) }
        when (code) {
            GET_PRODUCT_DETAILS -> {
                // API version, package and item type are read but ignored: every known product
                // comes back as a subscription, whatever type was asked.
                data.readInt()
                data.readString()
                data.readString()
                val ids = data.readTypedObject(Bundle.CREATOR)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                answer.putStringArrayList("DETAILS_LIST", ArrayList(ids.mapNotNull { products[it]?.let(::details) }))
            }
            GET_PURCHASES -> listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                .forEach { answer.putStringArrayList(it, arrayListOf()) }
        }
        reply.writeTypedObject(answer, 0)
        return true
    }

    private fun details(product: JSONObject): String {
        val id = product.getString("id")
        val micros = product.getLong("priceMicros")
        val currency = product.getString("currency")
        val price = JSONObject()
            .put("billingPeriod", product.getString("period"))
            .put("priceAmountMicros", micros)
            .put("priceCurrencyCode", currency)
            .put("formattedPrice", NumberFormat.getCurrencyInstance().apply { this.currency = Currency.getInstance(currency) }.format(micros / 1_000_000.0))
        val offer = JSONObject().put("basePlanId", id).put("offerIdToken", "$id-offer").put("pricingPhases", JSONArray().put(price))
        return JSONObject()
            .put("productId", id)
            .put("type", "subs")
            .put("title", product.getString("title"))
            .put("subscriptionOfferDetails", JSONArray().put(offer))
            .toString()
    }

    private companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val IS_BILLING_SUPPORTED = 1
        const val GET_BUY_INTENT = 8
        const val GET_PURCHASES = 11
        const val GET_PRODUCT_DETAILS = 901
        const val OK = 0
        const val USER_CANCELED = 1
    }
}
