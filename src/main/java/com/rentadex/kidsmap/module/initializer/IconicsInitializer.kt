package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import fg.a_2
import kg.c_2

class IconicsInitializer : Initializer<Any> {
    override fun create(context: Context) {
        // reading the field initialises the font registry class
        a_2.a
        if (c_2.a == null) {
            // The application context is stored rather than the passed one, and only when none is
            // set yet, so an earlier value is kept.
            c_2.a = context.applicationContext
        }
        c_2.a(GoogleMaterial)
        c_2.a(CommunityMaterial)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
