/*
 * Adds map data and labels for childcare facilities to a Mapbox style being built. An instance is
 * itself a function of the style builder, so it can be passed wherever the style DSL expects a
 * builder block. For every ChildcareCategory it registers a GeoJSON source filled by
 * CategorySourceInit, and a symbol layer that draws that source's features as a tinted icon with
 * the feature's title beneath. The layer's visibility is read from the MapFragment's view model
 * each time the style is built.
 */
package app.map

import androidx.core.content.ContextCompat
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import childcare.types.ChildcareCategory

class ChildcareStyleConfigurator(private val mapFragment: MapFragment) :
    (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(builder: StyleExtensionImpl.Builder) {
        // Each category gets one GeoJSON source and one symbol layer, both with the id
        // category.value, so these values must be distinct.
        ChildcareCategory.values().forEach { category ->
            builder.addSource(geoJsonSource(category.value, CategorySourceInit(category, mapFragment)))
            val layerAtPosition = symbolLayer(category.value, category.value) {
                // Each label is the feature's own title property.
                textField(get("title"))
                textColor(category.color)

                // A two-pixel white halo keeps the category-coloured text readable over any map
                // background, and textMaxWidth wraps long titles at about ten ems.
                textHaloColor(ContextCompat.getColor(KidsMapApplication.getApp(), android.R.color.white))
                textHaloWidth(2.0)
                textSize(12.0)
                textMaxWidth(10.0)
                textAnchor(TextAnchor.TOP)
                // The label is anchored at its top and shifted one em down, so it sits below the
                // icon.
                textOffset(listOf(0.0, 1.0))
                // Colliding labels may hide one another, but the icons are always drawn.
                textAllowOverlap(false)

                // StyleLoadedListener adds this image as SDF, which is what lets iconColor tint it
                // per category.
                iconImage("icon_preschool")

                iconSize()
                iconColor(category.color)
                iconAllowOverlap(true)
                // A rebuilt layer keeps the visibility that the filter set.
                visibility(mapFragment.getViewModel().layerVisibility(category))
            }
            builder.addLayerAtPosition(builder.layerAtPosition(layerAtPosition))
        }
    }
}
