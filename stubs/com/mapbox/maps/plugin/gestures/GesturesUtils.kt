// Stand-in for the gestures entry points of the Mapbox Maps SDK v10 (not served): MapView.gestures
// (GesturesUtils.getGestures from Java) and MapboxMap.addOnMapClickListener.
@file:JvmName("GesturesUtils")

package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    view.gesturesPlugin.addOnMapClickListener(listener)
}
