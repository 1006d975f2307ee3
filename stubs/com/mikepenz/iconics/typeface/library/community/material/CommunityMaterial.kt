// Stand-in for the Community Material icon font of mikepenz Iconics (not served).
package com.mikepenz.iconics.typeface.library.community.material

import com.mikepenz.iconics.typeface.ITypeface

object CommunityMaterial : ITypeface {
    override val mappingPrefix = "cmd"
}
