// Stand-in for the location component plugin of the Mapbox Maps SDK v10 (not served):
// OnIndicatorPositionChangedListener and LocationComponentPlugin. While enabled it follows
// Android's LocationManager (every provider but the passive one; nothing without the location
// permission) and tells the listeners each new position of the puck.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

class LocationComponentPlugin internal constructor(mapView: MapView) {
    val settings = LocationComponentSettings()
    private val listeners = ArrayList<OnIndicatorPositionChangedListener>()
    private val locationManager =
        mapView.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val locationListener = LocationListener { moveTo(it) }
    private val handler = Handler(Looper.getMainLooper())
    private var updating = false

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        // Only enabled is read here; the puck and the other settings draw nothing.
        if (settings.enabled) startUpdates() else stopUpdates()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        listeners.remove(listener)
    }

    private fun startUpdates() {
        val manager = locationManager ?: return
        if (updating) return
        val providers = manager.allProviders.filter { it != LocationManager.PASSIVE_PROVIDER }
        try {
            providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, locationListener, Looper.getMainLooper()) }
            updating = true
            // The last known position comes first, as a later update would.
            val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (last != null) handler.post { if (updating) moveTo(last) }
        } catch (e: SecurityException) {
            manager.removeUpdates(locationListener)
        }
    }

    internal fun stopUpdates() {
        if (updating) {
            updating = false
            locationManager?.removeUpdates(locationListener)
        }
    }

    /**
     * Each fix is reported once, with no animation; the SDK's listener receives the puck's
     * animated positions frame by frame.
     */
    private fun moveTo(location: Location) {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        listeners.toList().forEach { it.onIndicatorPositionChanged(point) }
    }
}
