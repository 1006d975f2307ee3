// Stand-in for com.mapbox.maps.Style and StyleManagerInterface (Mapbox Maps SDK v10, not served):
// a loaded style that keeps its URI, GeoJSON sources by id, layers in drawing order (the layer
// objects hold their own properties) and images.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.LayerAtPosition
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

interface StyleManagerInterface {
    fun getStyleLayerProperty(layerId: String, property: String): StylePropertyValue
    fun styleLayerExists(layerId: String): Boolean
    fun styleSourceExists(sourceId: String): Boolean
}

/** value is null when the layer or the property is not set. */
class StylePropertyValue(val value: Any?) {
    override fun toString() = "StylePropertyValue(value=$value)"
}

class Style internal constructor(val styleURI: String) : StyleManagerInterface {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    internal val sources = LinkedHashMap<String, GeoJsonSource>()
    internal val layers = ArrayList<Layer>()
    private val images = HashMap<String, Bitmap>()

    /** sdf images are single-colour masks that layers tint; the stand-in keeps only the bitmap. */
    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean) {
        images[imageId] = bitmap
    }

    fun hasStyleImage(imageId: String): Boolean = imageId in images

    internal fun addSource(source: GeoJsonSource) {
        sources[source.sourceId] = source
    }

    internal fun addLayer(position: LayerAtPosition) {
        val below = position.below?.let { id -> layers.indexOfFirst { it.layerId == id } } ?: -1
        val above = position.above?.let { id -> layers.indexOfFirst { it.layerId == id } } ?: -1
        val index = when {
            below >= 0 -> below
            above >= 0 -> above + 1
            position.at != null -> position.at.coerceIn(0, layers.size)
            else -> layers.size
        }
        layers.add(index, position.layer)
    }

    internal fun layer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    /**
     * This returns the raw stored object with no kind, so an enum such as Visibility stays an
     * enum; the SDK wraps a Value and a StylePropertyValueKind holding style-spec values.
     */
    override fun getStyleLayerProperty(layerId: String, property: String) =
        StylePropertyValue(layer(layerId)?.properties?.get(property))

    override fun styleLayerExists(layerId: String) = layer(layerId) != null

    override fun styleSourceExists(sourceId: String) = sourceId in sources
}
