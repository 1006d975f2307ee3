// Stand-in for mikepenz Iconics' font type (com.mikepenz:iconics-typeface-api, not served).
package com.mikepenz.iconics.typeface

interface ITypeface {
    val mappingPrefix: String
}
