// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served): a local billing service that
// keeps one profile in memory. Nobody pays here: nobody is premium, and no purchase succeeds, unless
// a caller grants the access level through setAccessLevel (a test's own call). Its paywalls with
// their products come from the data file that the kidsmap-lib settings name under "adapty.paywalls"
// (stubs/server/paywalls.json).
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.rentadex.stub.server.StubSettings
import java.nio.file.Files
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object Adapty {
    var apiKey: String? = null
        private set
    var logLevel: AdaptyLogLevel = AdaptyLogLevel.NONE
        private set
    var customerUserId: String? = null
        private set
    private val accessLevels = mutableMapOf<String, AdaptyProfile.AccessLevel>()
    private val paywalls by lazy { loadPaywalls() }
    val shownPaywalls = mutableListOf<String>()
    private var profileListener: OnProfileUpdatedListener? = null

    /**
     * Only the key is kept and the context is ignored, whereas the SDK's activate also opens its
     * session with the Adapty servers.
     */
    @JvmStatic
    fun activate(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: ErrorCallback) {
        this.customerUserId = customerUserId
        callback.onResult(null)
    }

    @JvmStatic
    fun logout(callback: ErrorCallback) {
        customerUserId = null
        accessLevels.clear()
        callback.onResult(null)
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<AdaptyProfile>) {
        // The SDK fetches the profile from its servers; here it is rebuilt from memory on each
        // call.
        if (apiKey == null) {
            callback.onResult(AdaptyResult.Error(AdaptyError("Adapty is not activated")))
        } else {
            callback.onResult(AdaptyResult.Success(AdaptyProfile(customerUserId, accessLevels.toMap())))
        }
    }

    @JvmStatic
    fun getPaywall(id: String, callback: ResultCallback<AdaptyPaywall>) {
        val paywall = paywalls[id]?.first
        callback.onResult(
            if (paywall != null) AdaptyResult.Success(paywall) else AdaptyResult.Error(AdaptyError("No paywall $id"))
        )
    }

    @JvmStatic
    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        callback.onResult(AdaptyResult.Success(paywalls[paywall.id]?.second.orEmpty()))
    }

    /**
     * Only records the id locally; the SDK sends a paywall-shown event to Adapty.
     */
    @JvmStatic
    fun logShowPaywall(paywall: AdaptyPaywall) {
        shownPaywalls += paywall.id
    }

    /** Nobody pays here: the purchase grants nothing and fails unless the profile's "premium" level is active. */
    @JvmStatic
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyProfile?>) {
        // No billing screen opens and the activity is ignored, whereas the SDK launches Google
        // Play's purchase flow.
        callback.onResult(
            if (accessLevels["premium"]?.isActive == true) AdaptyResult.Success(AdaptyProfile(customerUserId, accessLevels.toMap()))
            else AdaptyResult.Error(AdaptyError("The purchase of ${product.vendorProductId} was not paid"))
        )
    }

    @JvmStatic
    fun restorePurchases(callback: ResultCallback<AdaptyProfile?>) {
        callback.onResult(AdaptyResult.Success(AdaptyProfile(customerUserId, accessLevels.toMap())))
    }

    /** Offers a paywall with its products besides the data file's (set up by a test). */
    @JvmStatic
    fun setPaywall(paywall: AdaptyPaywall, products: List<AdaptyPaywallProduct>) {
        paywalls[paywall.id] = paywall to products
    }

    @JvmStatic
    fun setOnProfileUpdatedListener(listener: OnProfileUpdatedListener?) {
        profileListener = listener
    }

    /**
     * Grants (or with isActive false, revokes) an access level of the local profile; the listener hears of it.
     * A grant carries its time (UTC, as yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ); a revoked level keeps the date it had.
     */
    @JvmStatic
    fun setAccessLevel(id: String, isActive: Boolean) {
        val activatedAt = if (isActive) {
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ", Locale.US).format(ZonedDateTime.now(ZoneOffset.UTC))
        } else {
            accessLevels[id]?.activatedAt
        }
        accessLevels[id] = AdaptyProfile.AccessLevel(id, isActive, activatedAt)
        profileListener?.onProfileReceived(AdaptyProfile(customerUserId, accessLevels.toMap()))
    }

    /** Paywall id -> {remote_config, products: [{vendor_product_id, price, localized_price, currency_symbol, subscription_period: {unit, number_of_units}}]}. */
    private fun loadPaywalls(): MutableMap<String, Pair<AdaptyPaywall, List<AdaptyPaywallProduct>>> {
        val found = mutableMapOf<String, Pair<AdaptyPaywall, List<AdaptyPaywallProduct>>>()
        val file = StubSettings.dataFile("adapty.paywalls") ?: return found
        for ((id, e) in JsonParser.parseString(Files.readString(file)).asJsonObject.entrySet()) {
            val paywall = e.asJsonObject
            @Suppress("UNCHECKED_CAST")
            val remoteConfig = paywall.get("remote_config")?.let { Gson().fromJson(it, Map::class.java) as Map<String, Any> }
            val products = paywall.getAsJsonArray("products").map {
                val product = it.asJsonObject
                val period = product.getAsJsonObject("subscription_period")
                AdaptyPaywallProduct(
                    product.get("vendor_product_id").asString, product.get("price").asBigDecimal, product.get("localized_price").asString,
                    product.get("currency_symbol").asString,
                    period?.let { AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.valueOf(it.get("unit").asString), it.get("number_of_units").asInt) }
                )
            }
            found[id] = AdaptyPaywall(id, remoteConfig) to products
        }
        return found
    }
}
