/*
 * Holds the on switch and the two trackers. Every logging name ends in logEvent, which sends only
 * to Mixpanel, and only while enabled is true and the Mixpanel API has been set.
 */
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

    val amplitudeTracker = AmplitudeTracker(application)
    val mixpanelTracker = MixpanelTracker(application)

    fun amplitude(): AmplitudeTracker = amplitudeTracker

    fun tracker(): MixpanelTracker = mixpanelTracker

    /**
     * Sends [event] to Mixpanel under its class name, with its fields (the data-class text) as a
     * property, and an AnalyticEvent's own properties; nothing while analytics is off.
     */
    fun logEvent(event: Any) {
        if (!enabled) return
        // For example, ScreenStopped(3) goes out as event "ScreenStopped" with detail
        // "ScreenStopped(screen=3)". JSONObject.put replaces, so an event property named "detail"
        // would overwrite this one.
        val properties = JSONObject().put("detail", event.toString())
        (event as? AnalyticEvent)?.properties?.forEach { (key, value) -> properties.put(key, value) }
        // api stays null until it is assigned elsewhere, and until then events are dropped
        // silently.
        mixpanelTracker.api?.track(event.javaClass.simpleName, properties)
    }

    /**
     * Holds only the application; logEvent never sends anything to it.
     */
    class AmplitudeTracker(val application: Application)

    class MixpanelTracker(val application: Application) {
        var api: MixpanelAPI? = null
    }

    // The screens' names for logEvent
    fun post(event: Any) = logEvent(event)
    fun track(event: Any) = logEvent(event)
    fun send(event: Any) = logEvent(event)
    fun or(event: Any) = logEvent(event)

    // The account source's name for enabled
    val isEnabled: Boolean get() = enabled
}
