package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** This HTML text as styled text (links become URL spans). */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
