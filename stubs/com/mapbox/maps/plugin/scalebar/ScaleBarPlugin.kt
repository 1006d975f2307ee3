// Stand-in for the scale bar plugin of the Mapbox Maps SDK v10 (not served): ScaleBarPlugin, its
// settings and MapView.scalebar. Nothing is drawn; the settings are kept.
@file:JvmName("ScaleBarUtils")

package com.mapbox.maps.plugin.scalebar

import android.view.Gravity
import com.mapbox.maps.MapView

class ScaleBarSettings {
    /** Gravity flags of the scale bar inside the map view. */
    var position = Gravity.TOP or Gravity.START
}

class ScaleBarPlugin internal constructor() {
    val settings = ScaleBarSettings()

    fun updateSettings(block: ScaleBarSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
