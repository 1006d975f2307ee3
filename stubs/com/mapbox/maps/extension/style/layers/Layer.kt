// Stand-in for com.mapbox.maps.extension.style.layers.Layer (Mapbox Maps SDK v10 style extension,
// not served): a style layer that keeps its properties by style-spec name.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, val sourceId: String?) {
    /**
     * Properties live only on this object; the SDK's layer reads and writes the values of the
     * style it is bound to.
     */
    internal val properties = HashMap<String, Any?>()

    internal fun set(property: String, value: Any?): Layer = apply { properties[property] = value }

    /** null until set; the layer is drawn unless it is NONE. */
    val visibility: Visibility?
        get() = properties["visibility"] as Visibility?

    fun visibility(visibility: Visibility): Layer = set("visibility", visibility)
}
