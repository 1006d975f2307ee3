/*
 * Enables the injected AnalyticCenter, then sets up two backends. The Amplitude singleton is
 * initialized with analyticsKey, tracks foreground and session events and logs at debug level. The
 * tracker() wrapper gets a MixpanelAPI instance built with mixpanelKey. Both Koin lookups need
 * KoinInitializer to have run first.
 */
package com.rentadex.kidsmap.module.initializer

import app.analytics.AnalyticCenter
import android.content.Context
import androidx.startup.Initializer
import android.util.Log
import com.amplitude.api.Amplitude
import com.rentadex.kidsmap.module.constants.Constants
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.koin.core.context.GlobalContext

class AnalyticInitializer : Initializer<Any> {
    override fun create(context: Context) {
        val analytics = GlobalContext.get().get<AnalyticCenter>()

        analytics.enabled = true

        // analytics client set-up, keyed with Constants.analyticsKey
        val amplitude = analytics.amplitude()
        val amplitudeConstants = GlobalContext.get().get<Constants>()
        val client = Amplitude.getInstance()
        // Locks the shared Amplitude instance so initialize cannot interleave with another thread
        // using the same client.
        synchronized(client) {
            client.initialize(amplitude.application, amplitudeConstants.analyticsKey)
        }
        client.enableForegroundTracking(amplitude.application)
        client.trackSessionEvents(true)
        client.setLogLevel(Log.DEBUG)

        val mixpanel = analytics.tracker()

        val constants = GlobalContext.get().get<Constants>()
        mixpanel.api = MixpanelAPI.getInstance(mixpanel.application, constants.mixpanelKey)
    }
    override fun dependencies() = listOf(KoinInitializer::class.java)
}
