// Stand-in for the camera animations of the Mapbox Maps SDK v10 (not served): MapboxMap.flyTo
// (CameraAnimationsUtils.flyTo from Java). Nothing is drawn, so the camera takes the end state at once.
@file:JvmName("CameraAnimationsUtils")

package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/**
 * animationOptions is ignored, and no Cancelable is returned as it is by the SDK.
 */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    setCamera(cameraOptions)
}
