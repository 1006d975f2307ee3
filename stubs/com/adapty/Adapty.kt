// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served): a local billing service that
// keeps one profile in memory. Nobody is premium unless a caller grants an access level through
// setAccessLevel (a test's own call).
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.listeners.OnProfileUpdatedListener
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback

object Adapty {
    var apiKey: String? = null
        private set
    var logLevel: AdaptyLogLevel = AdaptyLogLevel.NONE
        private set
    var customerUserId: String? = null
        private set
    private val accessLevels = mutableMapOf<String, AdaptyProfile.AccessLevel>()
    private val paywalls = mutableMapOf<String, Pair<AdaptyPaywall, List<AdaptyPaywallProduct>>>()
    val shownPaywalls = mutableListOf<String>()
    private var profileListener: OnProfileUpdatedListener? = null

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

    @JvmStatic
    fun logShowPaywall(paywall: AdaptyPaywall) {
        shownPaywalls += paywall.id
    }

    /** A purchase grants the "premium" access level of the local profile. */
    @JvmStatic
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyProfile?>) {
        setAccessLevel("premium", true)
        callback.onResult(AdaptyResult.Success(AdaptyProfile(customerUserId, accessLevels.toMap())))
    }

    @JvmStatic
    fun restorePurchases(callback: ResultCallback<AdaptyProfile?>) {
        callback.onResult(AdaptyResult.Success(AdaptyProfile(customerUserId, accessLevels.toMap())))
    }

    /** Offers a paywall with its products (set up by a test or the start command). */
    @JvmStatic
    fun setPaywall(paywall: AdaptyPaywall, products: List<AdaptyPaywallProduct>) {
        paywalls[paywall.id] = paywall to products
    }

    @JvmStatic
    fun setOnProfileUpdatedListener(listener: OnProfileUpdatedListener?) {
        profileListener = listener
    }

    /** Grants (or with isActive false, revokes) an access level of the local profile; the listener hears of it. */
    @JvmStatic
    fun setAccessLevel(id: String, isActive: Boolean) {
        accessLevels[id] = AdaptyProfile.AccessLevel(id, isActive)
        profileListener?.onProfileReceived(AdaptyProfile(customerUserId, accessLevels.toMap()))
    }
}
