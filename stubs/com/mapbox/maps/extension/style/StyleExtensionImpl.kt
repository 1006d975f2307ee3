// Stand-in for com.mapbox.maps.extension.style.StyleExtensionImpl and the style { } builder
// (Mapbox Maps SDK v10 style extension, not served): collects a style URI, sources and positioned
// layers for MapboxMap.loadStyle.
package com.mapbox.maps.extension.style

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/** Where a layer goes: below or above the named layer, or at an index; on top when none is given. */
class LayerAtPosition(val layer: Layer, val above: String?, val below: String?, val at: Int?)

class StyleExtensionImpl private constructor(builder: Builder) : StyleContract.StyleExtension {
    override val styleUri = builder.styleUri
    override val sources: List<GeoJsonSource> = builder.sources.toList()
    override val layers: List<LayerAtPosition> = builder.layers.toList()

    class Builder(val styleUri: String) {
        internal val sources = ArrayList<GeoJsonSource>()
        internal val layers = ArrayList<LayerAtPosition>()

        // This accepts only GeoJSON sources; the SDK's builder takes any style source extension.
        fun addSource(source: GeoJsonSource) {
            sources.add(source)
        }

        fun layerAtPosition(layer: Layer, above: String? = null, below: String? = null, at: Int? = null) =
            LayerAtPosition(layer, above, below, at)

        fun addLayerAtPosition(layerAtPosition: LayerAtPosition) {
            layers.add(layerAtPosition)
        }

        fun build(): StyleContract.StyleExtension = StyleExtensionImpl(this)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
