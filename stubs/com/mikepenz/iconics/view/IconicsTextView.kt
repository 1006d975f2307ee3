// Stand-in for Iconics' IconicsTextView (com.mikepenz:iconics-views, not served here): a plain
// AppCompatTextView, so layouts that use it inflate and show their text.
package com.mikepenz.iconics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class IconicsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
