// Stand-in for com.mapbox.maps.extension.style.StyleContract (Mapbox Maps SDK v10 style extension,
// not served): a style described before it is loaded.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

interface StyleContract {
    /**
     * Unlike the SDK's, this carries no images, light or terrain.
     */
    interface StyleExtension {
        val styleUri: String
        val sources: List<GeoJsonSource>
        val layers: List<LayerAtPosition>
    }
}
