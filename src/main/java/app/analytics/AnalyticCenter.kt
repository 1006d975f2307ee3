package app.analytics

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import events.AnalyticEvent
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
     * Sends one event under its class name, e.g. RetryClicked(1) as "RetryClicked" with action 1.
     * Nothing is sent while analytics is off or before Mixpanel is set up.
     */
    fun track(event: Any) {
        if (!enabled) return
        val properties = JSONObject()
        (event as? AnalyticEvent)?.properties?.forEach { (key, value) -> properties.put(key, value) }
        mixpanelTracker.api?.track(event.javaClass.simpleName, properties)
    }

    class AmplitudeTracker(val application: Application)

    class MixpanelTracker(val application: Application) {
        var api: MixpanelAPI? = null
    }
}
