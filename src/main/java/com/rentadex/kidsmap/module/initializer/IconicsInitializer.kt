/*
 * Initializes Iconics with the context, then registers the Google Material and Community Material
 * icon fonts so icons from both sets can be drawn.
 */
package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.Iconics

class IconicsInitializer : Initializer<Any> {
    override fun create(context: Context) {
        Iconics.init(context)
        Iconics.registerFont(GoogleMaterial)
        Iconics.registerFont(CommunityMaterial)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
