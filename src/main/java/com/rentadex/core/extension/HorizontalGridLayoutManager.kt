package com.rentadex.core.extension

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Has no constructor arguments and passes a null context and one span to the superclass.
 */
class HorizontalGridLayoutManager protected constructor() :
    GridLayoutManager(
        /* context = */ null,
        /* spanCount = */ 1
    ) {
    override fun canScrollVertically(): Boolean {
        // Overridden to always report false
        return false
    }
}
