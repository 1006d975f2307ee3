// Stand-in for mikepenz Iconics (com.mikepenz:iconics-core, not served): a registry of icon fonts.
package com.mikepenz.iconics

import android.content.Context
import com.mikepenz.iconics.typeface.ITypeface

object Iconics {
    var applicationContext: Context? = null
        private set
    private val fonts = linkedMapOf<String, ITypeface>()

    @JvmStatic
    fun init(context: Context) {
        if (applicationContext == null) applicationContext = context.applicationContext
    }

    /**
     * Stores any prefix, whereas Iconics throws unless the prefix has exactly three characters.
     */
    @JvmStatic
    fun registerFont(font: ITypeface): Boolean {
        fonts[font.mappingPrefix] = font
        return true
    }

    @JvmStatic
    fun findFont(mappingPrefix: String): ITypeface? = fonts[mappingPrefix]
}
