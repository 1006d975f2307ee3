// Stand-in for the camera types of the Mapbox Maps SDK v10 (not served): CameraOptions,
// CameraState, CameraBoundsOptions, CoordinateBounds and ScreenCoordinate, as the app builds them.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Holds only center and zoom; Mapbox's CameraOptions also carries padding, anchor, bearing and
 * pitch.
 */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }
        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }
        fun build(): CameraOptions = CameraOptions(center, zoom)
    }
}

class CameraState(val center: Point, val zoom: Double)

class CameraBoundsOptions private constructor(val bounds: CoordinateBounds?, val minZoom: Double?) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var minZoom: Double? = null

        fun bounds(bounds: CoordinateBounds?): Builder = apply { this.bounds = bounds }
        fun minZoom(minZoom: Double?): Builder = apply { this.minZoom = minZoom }
        fun build(): CameraBoundsOptions = CameraBoundsOptions(bounds, minZoom)
    }
}

/** southwest and northeast corners; infiniteBounds means no limit at all. */
class CoordinateBounds(val southwest: Point, val northeast: Point, val infiniteBounds: Boolean) {
    /** wrappedCoordinates brings the point's longitude into -180..180 before the test. */
    fun contains(point: Point, wrappedCoordinates: Boolean): Boolean {
        if (infiniteBounds) return true
        var lng = point.longitude()
        if (wrappedCoordinates) lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
        return lng in southwest.longitude()..northeast.longitude() &&
            point.latitude() in southwest.latitude()..northeast.latitude()
    }
}

/** A position on the map view, in the view's pixels. */
data class ScreenCoordinate(val x: Double, val y: Double)
