// Stand-in for the gestures plugin of the Mapbox Maps SDK v10 (not served): OnMapClickListener,
// OnMoveListener, GesturesPlugin and GesturesPluginImpl. It turns the map view's touches into
// clicks (a tap, at the coordinate under it) and moves (a drag, which pans the camera unless a
// listener consumes it). Rotation gestures are not recognised; rotateEnabled is only kept.
package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import kotlin.math.hypot

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface GesturesPlugin {
    var rotateEnabled: Boolean
    fun addOnMapClickListener(listener: OnMapClickListener)
    fun addOnMoveListener(listener: OnMoveListener)
    fun removeOnMoveListener(listener: OnMoveListener)
}

class GesturesPluginImpl internal constructor(private val mapView: MapView) : GesturesPlugin {
    override var rotateEnabled = true
    private val clickListeners = ArrayList<OnMapClickListener>()
    private val moveListeners = ArrayList<OnMoveListener>()
    /**
     * This detector is never fed the touches, so listeners that read it see no drag values, unlike
     * the SDK's detector.
     */
    private val detector = MoveGestureDetector(mapView.context)
    private val touchSlop = ViewConfiguration.get(mapView.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moving = false

    override fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    override fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    override fun removeOnMoveListener(listener: OnMoveListener) {
        moveListeners.remove(listener)
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        val map = mapView.getMapboxMap()
        // Only one-finger taps and drags are handled here; the pinch, double-tap and fling zooms
        // that the SDK performs are not.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                moving = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moving && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    moving = true
                    moveListeners.toList().forEach { it.onMoveBegin(detector) }
                }
                if (moving) {
                    val consumed = moveListeners.toList().map { it.onMove(detector) }.contains(true)
                    if (!consumed) map.panBy((event.x - lastX).toDouble(), (event.y - lastY).toDouble())
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> if (moving) {
                endMove()
            } else {
                // Listeners are asked in turn until one handles the click.
                val point = map.coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
                clickListeners.toList().any { it.onMapClick(point) }
            }
            MotionEvent.ACTION_CANCEL -> endMove()
        }
        return true
    }

    private fun endMove() {
        if (moving) {
            moving = false
            moveListeners.toList().forEach { it.onMoveEnd(detector) }
        }
    }

    companion object {
        /** Finishes a move in progress, as a cancelled touch does. */
        @JvmStatic
        fun finishMove(plugin: GesturesPluginImpl) {
            plugin.endMove()
        }
    }
}
