// Stand-in for the Google Material icon font of mikepenz Iconics (not served).
package com.mikepenz.iconics.typeface.library.googlematerial

import com.mikepenz.iconics.typeface.ITypeface

object GoogleMaterial : ITypeface {
    override val mappingPrefix = "gmd"
}
