/*
 * Draws the activity's content view into a bitmap with LayoutInflaterUtils.captureView, then hands
 * it to ModuleFactory.saveImage with a fixed folder and file name.
 */
package util

import android.app.Activity
import android.net.Uri
import android.view.View
import app.core.extension.ModuleFactory

/**
 * Screenshots of screens, for sharing.
 */
object ImageUtils {
    /**
     * What [activity] shows, saved as Screenshots/screenshot.png; null when it cannot be written.
     */
    @JvmStatic
    fun captureSnapshot(activity: Activity): Uri? {
        // android.R.id.content is the root that holds the activity's layout, so the system bars
        // are not captured.
        val content = activity.findViewById<View>(android.R.id.content)
        return ModuleFactory.saveImage(activity, LayoutInflaterUtils.captureView(content), "Screenshots", "screenshot.png")
    }
}
