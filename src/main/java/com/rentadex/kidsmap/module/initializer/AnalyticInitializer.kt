package com.rentadex.kidsmap.module.initializer

import analytics.AnalyticCenter
import android.content.Context
import androidx.startup.Initializer
import c3.a_2
import c3.b_2
import c3.p_2
import com.rentadex.kidsmap.module.constants.Constants
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.koin.core.context.GlobalContext

class AnalyticInitializer : Initializer<Any> {
    override fun create(context: Context) {
        // AnalyticCenter and Constants both come from Koin, hence the KoinInitializer dependency.
        val analytics = GlobalContext.get().get<AnalyticCenter>()

        analytics.enabled = true

        // analytics client set-up, keyed with Constants.analyticsKey
        val amplitude = analytics.amplitude()
        val amplitudeConstants = GlobalContext.get().get<Constants>()
        val client = a_2.a()
        val application = amplitude.application
        val apiKey = amplitudeConstants.analyticsKey
        synchronized(client) {
            client.e(application, apiKey, null, null, null)
        }
        if (!client.D && client.a("enableForegroundTracking()")) {
            // Lifecycle callbacks only see activity events that happen after registration, so
            // earlier events are not reported.
            amplitude.application.registerActivityLifecycleCallbacks(b_2(client))
        }
        client.E = true
        p_2.b.a = 3
        client.J = true

        val mixpanel = analytics.tracker()

        val constants = GlobalContext.get().get<Constants>()
        mixpanel.api = MixpanelAPI.getInstance(mixpanel.application, constants.mixpanelKey)
    }
    override fun dependencies() = listOf(KoinInitializer::class.java)
}
