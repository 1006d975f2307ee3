// Stand-in for OneSignal push (com.onesignal:OneSignal, not served here): keeps the app id, log
// levels and tags; no push service is contacted.
package com.onesignal

import android.content.Context

object OneSignal {
    enum class LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    var appContext: Context? = null
        private set
    var appId: String? = null
        private set
    var logLevel = LOG_LEVEL.NONE
        private set
    var visualLogLevel = LOG_LEVEL.NONE
        private set

    @JvmStatic
    fun setLogLevel(logLevel: LOG_LEVEL, visualLogLevel: LOG_LEVEL) {
        this.logLevel = logLevel
        this.visualLogLevel = visualLogLevel
    }

    @JvmStatic
    fun initWithContext(context: Context) {
        appContext = context.applicationContext
    }

    /** The tags sent for this device, kept locally. */
    val tags = mutableMapOf<String, Any>()

    @JvmStatic
    fun sendTags(tags: Map<String, Any>) {
        this.tags.putAll(tags)
    }

    @JvmStatic
    fun setAppId(appId: String) {
        this.appId = appId
    }
}
