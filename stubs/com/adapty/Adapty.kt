// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served): a local billing service that
// keeps one profile in memory. Nobody is premium unless a caller grants an access level through
// setAccessLevel (a test's own call).
package com.adapty

import android.content.Context
import com.adapty.errors.AdaptyError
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

    /** Grants (or with isActive false, revokes) an access level of the local profile. */
    @JvmStatic
    fun setAccessLevel(id: String, isActive: Boolean) {
        accessLevels[id] = AdaptyProfile.AccessLevel(id, isActive)
    }
}
