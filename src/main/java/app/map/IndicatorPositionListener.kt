/*
 * Follows the device location on the map: each indicator position inside the fragment's
 * taiwanBounds flies the camera to that point at zoom 15. Positions outside those bounds leave the
 * camera where it is.
 */
package app.map

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener

class IndicatorPositionListener(private val mapFragment: MapFragment) :
    OnIndicatorPositionChangedListener {
    override fun onIndicatorPositionChanged(point: Point) {
        if (mapFragment.taiwanBounds.contains(point, true)) {
            val mapboxMap = mapFragment.binding!!.mapView.getMapboxMap()
            mapboxMap.flyTo(
                CameraOptions.Builder()
                    .zoom(
                        15.0
                    ).center(point).build()
            )

        }
    }
}
