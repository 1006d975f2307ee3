/*
 * Once a map style has loaded, registers the marker drawable as the style image icon_preschool,
 * limits the map to the fragment's bounds, and, when animateCamera is set, flies to the fragment's
 * center at zoom 6.48. The bitmap is taken directly from a BitmapDrawable; any other drawable is
 * drawn from a mutated copy at its intrinsic size.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.animation.flyTo
import androidx.appcompat.content.res.AppCompatResources

class StyleLoadedListener(
    private val mapboxMap: MapboxMap,
    private val mapFragment: MapFragment,
    private val animateCamera: Boolean
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        // markerBitmap is null when the drawable can't be found or has no constant state, and then
        // no marker image is added.
        val markerBitmap =
            AppCompatResources.getDrawable(KidsMapApplication.getApp(), R.drawable.icon_marker)?.run {
                if (this is BitmapDrawable) {
                    this.bitmap
                } else {
                    // Other drawables are drawn onto a new ARGB_8888 bitmap
                    constantState?.let { state ->
                        state.newDrawable().mutate().let { drawable ->
                            val bitmap = Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            // The bounds cover the whole bitmap, so the drawable fills it exactly
                            // at its intrinsic size.
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                            bitmap
                        }
                    }
                }
            }
        if (markerBitmap != null) {
            // Passing true registers the image as SDF, so style layers can tint the marker.
            style.addImage("icon_preschool", markerBitmap, true)
        }

        mapboxMap.setBounds(mapFragment.bounds)

        // With animateCamera false the current camera stays, and only the bounds limit applies.
        if (animateCamera) {

            mapboxMap.flyTo(
                CameraOptions.Builder()
                    .zoom(6.48)
                    .center(mapFragment.center)
                    .build()
            )
        }
    }
}
