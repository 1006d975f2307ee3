// Stand-in for com.mapbox.maps.plugin.LocationPuck and LocationPuck2D (Mapbox Maps SDK v10, not
// served): how the location component would draw the user's position.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * These are plain classes, so two pucks with equal arguments compare unequal; the SDK's
 * LocationPuck2D is a data class.
 */
abstract class LocationPuck

/** scaleExpression is a style expression in JSON, evaluated over the camera zoom. */
class LocationPuck2D(
    val topImage: Drawable?,
    val bearingImage: Drawable?,
    val shadowImage: Drawable?,
    val scaleExpression: String?
) : LocationPuck() {
    /**
     * The form that default arguments compile to, as the app's Java calls it: each set bit of mask
     * (1 top image, 2 bearing image, 4 shadow image, 8 scale expression) leaves that argument at
     * its default, null.
     */
    constructor(
        topImage: Drawable?,
        bearingImage: Drawable?,
        shadowImage: Drawable?,
        scaleExpression: String?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        topImage.takeIf { mask and 1 == 0 },
        bearingImage.takeIf { mask and 2 == 0 },
        shadowImage.takeIf { mask and 4 == 0 },
        scaleExpression.takeIf { mask and 8 == 0 }
    )
}
