/*
 * Adds a TextView extension that sends each tapped link's URL to a lambda, replacing the view's
 * movement method with UrlLinkMovementMethod.
 */
package links

import android.widget.TextView
import ui.links.UrlLinkMovementMethod

/** Taps on the http(s) links of this text go to [block] with the URL. */
fun TextView.setOnLinkClickListener(block: (String) -> Unit) {
    movementMethod = UrlLinkMovementMethod(null, null) { url -> block(url) }
}
