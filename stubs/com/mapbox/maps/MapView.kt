// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK v10, not served). A plain FrameLayout that
// draws no map: it holds the MapboxMap (style, sources, layers, camera) and the gestures,
// location-component and scale-bar plugins, and turns touches into map clicks and moves.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap(this)

    internal val gesturesPlugin = GesturesPluginImpl(this)
    internal val locationPlugin = LocationComponentPlugin(this)
    internal val scaleBarPlugin = ScaleBarPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onTouchEvent(event: MotionEvent): Boolean = gesturesPlugin.onTouchEvent(event)

    override fun onDetachedFromWindow() {
        locationPlugin.stopUpdates()
        super.onDetachedFromWindow()
    }
}
