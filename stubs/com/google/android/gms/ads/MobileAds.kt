// Stand-in for Google Mobile Ads (play-services-ads, not served): records that the SDK was
// initialised; no ads are fetched.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    var isInitialized: Boolean = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
