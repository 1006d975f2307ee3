// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK v10, not served). It renders nothing;
// it keeps the loaded style, the camera and its bounds, projects coordinates with Web Mercator
// (512-pixel tiles times the screen density) and answers feature queries from the style's
// GeoJSON sources. Style loads and query answers arrive on the main looper.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(internal val view: MapView) {
    private val handler = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private var loadCount = 0
    private val styleWaiters = ArrayList<Style.OnStyleLoaded>()
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var bounds: CameraBoundsOptions? = null

    val cameraState: CameraState
        get() = CameraState(center, zoom)

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it }
        constrain()
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = options
        constrain()
    }

    // Keeps the zoom at or above minZoom and the centre inside the bounds.
    private fun constrain() {
        val options = bounds ?: return
        options.minZoom?.let { zoom = max(zoom, it) }
        val box = options.bounds ?: return
        if (box.infiniteBounds) return
        center = Point.fromLngLat(
            center.longitude().coerceIn(box.southwest.longitude(), box.northeast.longitude()),
            center.latitude().coerceIn(box.southwest.latitude(), box.northeast.latitude())
        )
    }

    /** Replaces the style. A later load supersedes one that has not finished yet. */
    fun loadStyle(styleExtension: StyleContract.StyleExtension, onStyleLoaded: Style.OnStyleLoaded) {
        val load = ++loadCount
        style = null
        // The style URI is never fetched, so the loaded style holds only the extension's own
        // sources and layers; the SDK also loads the style document that the URI names.
        handler.post {
            if (load != loadCount) return@post
            val loaded = Style(styleExtension.styleUri)
            styleExtension.sources.forEach { loaded.addSource(it) }
            styleExtension.layers.forEach { loaded.addLayer(it) }
            style = loaded
            onStyleLoaded.onStyleLoaded(loaded)
            val waiting = styleWaiters.toList()
            styleWaiters.clear()
            waiting.forEach { it.onStyleLoaded(loaded) }
        }
    }

    /** Calls back at once when a style is loaded, else once the style being loaded is. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = style
        if (loaded != null) onStyleLoaded.onStyleLoaded(loaded) else styleWaiters.add(onStyleLoaded)
    }

    private fun worldSize() = 512.0 * 2.0.pow(zoom) * view.resources.displayMetrics.density

    private fun project(point: Point): DoubleArray {
        val size = worldSize()
        val lat = Math.toRadians(point.latitude().coerceIn(-85.051129, 85.051129))
        return doubleArrayOf(
            (point.longitude() + 180.0) / 360.0 * size,
            (1.0 - ln(tan(lat) + 1.0 / cos(lat)) / PI) / 2.0 * size
        )
    }

    /**
     * This is a flat Web Mercator projection with no bearing or pitch, since this map keeps
     * neither; the SDK's projection takes both into account.
     */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val pointPixel = project(coordinate)
        val centerPixel = project(center)
        return ScreenCoordinate(pointPixel[0] - centerPixel[0] + view.width / 2.0, pointPixel[1] - centerPixel[1] + view.height / 2.0)
    }

    internal fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val size = worldSize()
        val centerPixel = project(center)
        val x = centerPixel[0] + pixel.x - view.width / 2.0
        val y = centerPixel[1] + pixel.y - view.height / 2.0
        return Point.fromLngLat(x / size * 360.0 - 180.0, Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y / size)))))
    }

    /** Moves the map content by (dx, dy) pixels, as a drag does. */
    internal fun panBy(dx: Double, dy: Double) {
        center = coordinateForPixel(ScreenCoordinate(view.width / 2.0 - dx, view.height / 2.0 - dy))
        constrain()
    }

    /**
     * This returns nothing, where the SDK returns a Cancelable, and options.filter is never
     * applied, where the SDK evaluates it.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback
    ) {
        val loaded = style
        val result: Expected<String, List<QueriedFeature>> =
            if (loaded == null) Expected("style is not loaded", null)
            else Expected(null, featuresAt(loaded, geometry.screenCoordinate, options.layerIds))
        handler.post { callback.run(result) }
    }

    // An approximation of what a renderer would show at the pixel, topmost layer first: the point
    // features of each visible queried layer's GeoJSON source lying within a tap radius of it. On a
    // clustering source below its maxzoom, the points within clusterRadius of the pixel answer as
    // one cluster feature when there are several.
    private fun featuresAt(style: Style, pixel: ScreenCoordinate, layerIds: List<String>?): List<QueriedFeature> {
        val density = view.resources.displayMetrics.density
        val found = ArrayList<QueriedFeature>()
        for (layer in style.layers.asReversed()) {
            if (layerIds != null && layer.layerId !in layerIds) continue
            if (layer.visibility == Visibility.NONE) continue
            val source = layer.sourceId?.let { style.sources[it] } ?: continue
            val clustered = source.clusters(zoom)
            val radius = (if (clustered) source.clusterRadius.toDouble() else TAP_RADIUS) * density
            val near = source.features().filter { feature ->
                val point = feature.geometry() as? Point ?: return@filter false
                val at = pixelForCoordinate(point)
                hypot(at.x - pixel.x, at.y - pixel.y) <= radius
            }
            if (clustered && near.size > 1) {
                val properties = JsonObject()
                properties.addProperty("cluster", true)
                properties.addProperty("point_count", near.size)
                val middle = Point.fromLngLat(
                    near.sumOf { (it.geometry() as Point).longitude() } / near.size,
                    near.sumOf { (it.geometry() as Point).latitude() } / near.size
                )
                found.add(QueriedFeature(Feature.fromGeometry(middle, properties), source.sourceId))
            } else {
                near.forEach { found.add(QueriedFeature(it, source.sourceId)) }
            }
        }
        return found
    }

    private companion object {
        const val TAP_RADIUS = 12.0
    }
}
