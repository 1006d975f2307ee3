// Stand-in for the layer lookup of the Mapbox Maps SDK v10 style extension (not served):
// Style.getLayer(id), LayerUtils.getLayer(style, id) from Java.
@file:JvmName("LayerUtils")

package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

/**
 * This returns the very object that was added, where the SDK builds a new layer object from the
 * style.
 */
fun Style.getLayer(layerId: String): Layer? = layer(layerId)
