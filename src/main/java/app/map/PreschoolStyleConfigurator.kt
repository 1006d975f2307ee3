/*
 * Adds map data and labels for preschools to a Mapbox style being built, with one source and layer
 * pair per OperatorType. An instance is itself a function of the style builder, so it can be
 * passed wherever the style DSL expects a builder block. Each source is filled by
 * OrganizationSourceInit, and each symbol layer draws its features as an icon tinted with the
 * operator type's colour, titled below. Visibility comes from the MapFragment's view model
 * whenever the style is built.
 */
package app.map

import androidx.core.content.ContextCompat
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import childcare.types.OperatorType

class PreschoolStyleConfigurator(private val mapFragment: MapFragment) :
    (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(builder: StyleExtensionImpl.Builder) {
        // Each operator type gets one GeoJSON source and one symbol layer, both with the id
        // operatorType.value, so these values must be distinct.
        OperatorType.values().forEach { operatorType ->
            builder.addSource(geoJsonSource(operatorType.value, OrganizationSourceInit(operatorType, mapFragment)))
            val layerAtPosition = symbolLayer(operatorType.value, operatorType.value) {
                // The label text is each feature's title property, tinted with the same colour as
                // the icon.
                textField(get("title"))
                textColor(operatorType.color)

                // A two-pixel white halo keeps the coloured text readable on any map background,
                // and textMaxWidth wraps long titles at about ten ems.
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
                // per operator type.
                iconImage("icon_preschool")

                iconSize()
                iconColor(operatorType.color)
                iconAllowOverlap(true)
                // A rebuilt layer keeps the visibility that the filter set.
                visibility(mapFragment.getViewModel().layerVisibility(operatorType))
            }
            builder.addLayerAtPosition(builder.layerAtPosition(layerAtPosition))
        }
    }
}
