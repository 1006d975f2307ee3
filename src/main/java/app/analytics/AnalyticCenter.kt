package app.analytics

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * The app's analytics: off until AnalyticInitializer turns it on, with one tracker per backend.
 */
class AnalyticCenter(application: Application) {
    var enabled = false

    private val amplitudeTracker = AmplitudeTracker(application)
    private val mixpanelTracker = MixpanelTracker(application)

    fun amplitude(): AmplitudeTracker = amplitudeTracker

    fun tracker(): MixpanelTracker = mixpanelTracker

    class AmplitudeTracker(val application: Application)

    class MixpanelTracker(val application: Application) {
        var api: MixpanelAPI? = null
    }
}
