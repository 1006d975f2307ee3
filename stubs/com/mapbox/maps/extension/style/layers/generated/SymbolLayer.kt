// Stand-in for com.mapbox.maps.extension.style.layers.generated.SymbolLayer and symbolLayer { }
// (Mapbox Maps SDK v10 style extension, not served): the symbol-layer properties the app sets,
// kept under their style-spec names.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

/**
 * Each property has only the overload shown and stores the raw argument, so an enum stays an enum;
 * the SDK also accepts expressions and stores style-spec values.
 */
class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun textField(textField: Expression) = set("text-field", textField)
    fun textColor(textColor: String) = set("text-color", textColor)
    fun textHaloColor(textHaloColor: Int) = set("text-halo-color", textHaloColor)
    fun textHaloWidth(textHaloWidth: Double) = set("text-halo-width", textHaloWidth)
    fun textSize(textSize: Double) = set("text-size", textSize)
    fun textMaxWidth(textMaxWidth: Double) = set("text-max-width", textMaxWidth)
    fun textAnchor(textAnchor: TextAnchor) = set("text-anchor", textAnchor)
    fun textOffset(textOffset: List<Double>) = set("text-offset", textOffset)
    fun textAllowOverlap(textAllowOverlap: Boolean) = set("text-allow-overlap", textAllowOverlap)
    fun iconImage(iconImage: String) = set("icon-image", iconImage)
    fun iconSize(iconSize: Double = 1.0) = set("icon-size", iconSize)
    fun iconColor(iconColor: String) = set("icon-color", iconColor)
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
