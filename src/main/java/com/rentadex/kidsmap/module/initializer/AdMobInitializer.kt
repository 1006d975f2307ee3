/*
 * Starts the Google Mobile Ads SDK with the app context at startup; it depends on no other
 * initializer.
 */
package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.ads.MobileAds

class AdMobInitializer : Initializer<Any>{

    override fun create(context: Context) {

        MobileAds.initialize(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
