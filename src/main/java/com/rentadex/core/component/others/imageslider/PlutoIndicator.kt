package com.rentadex.core.component.others.imageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * One page dot of the image slider (layout_view_slider); the slider shows or hides the dots.
 */
class PlutoIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs)
