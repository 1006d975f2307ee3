// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served): a client that
// keeps its settings locally and sends nothing.
package com.amplitude.api

import android.app.Application
import android.content.Context

object Amplitude {
    private val instance = AmplitudeClient()

    @JvmStatic
    fun getInstance(): AmplitudeClient = instance
}

class AmplitudeClient {
    var apiKey: String? = null
        private set
    var foregroundTracking = false
        private set
    var sessionEvents = false
        private set
    var logLevel = 0
        private set
    var currentUserId: String? = null
        private set

    /**
     * Only stores the key and ignores the context, where the SDK's initialize sets up its event
     * storage.
     */
    fun initialize(context: Context, apiKey: String): AmplitudeClient {
        this.apiKey = apiKey
        return this
    }

    fun enableForegroundTracking(application: Application): AmplitudeClient {
        foregroundTracking = true
        return this
    }

    fun trackSessionEvents(enabled: Boolean): AmplitudeClient {
        sessionEvents = enabled
        return this
    }

    fun setLogLevel(level: Int): AmplitudeClient {
        logLevel = level
        return this
    }

    fun setUserId(userId: String?): AmplitudeClient {
        currentUserId = userId
        return this
    }
}
