package app.analytics

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The app's analytics: off until AnalyticInitializer turns it on, with one tracker per backend.
 */
class AnalyticCenter(application: Application) {
    var enabled = false

    private val amplitudeTracker = AmplitudeTracker(application)
    private val mixpanelTracker = MixpanelTracker(application)

    fun amplitude(): AmplitudeTracker = amplitudeTracker

    fun tracker(): MixpanelTracker = mixpanelTracker

    /**
     * Sends [event] to Mixpanel under its class name, with its fields (the data-class text) as a
     * property; nothing while analytics is off.
     */
    fun logEvent(event: Any) {
        if (!enabled) return
        mixpanelTracker.api?.track(event.javaClass.simpleName, JSONObject().put("detail", event.toString()))
    }

    class AmplitudeTracker(val application: Application)

    class MixpanelTracker(val application: Application) {
        var api: MixpanelAPI? = null
    }
}
