/*
 * A singleton of pass-through calls to Navigation.navigator for sharing text, opening the main
 * screen and opening URLs, plus a screenshot share built from a captured view.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.view.View
import app.core.extension.ModuleFactory
import util.LayoutInflaterUtils

/**
 * The screens' shortcuts to [Navigation.navigator].
 */
object Navigator {
    /**
     * Shares a picture of [view], saved as Screenshots/screenshot.png; nothing when it cannot be
     * written.
     */
    fun shareImage(activity: Activity, view: View) {
        // The view is captured first and the bitmap is then saved under a fixed folder and file
        // name.
        val uri = ModuleFactory.saveImage(activity, LayoutInflaterUtils.captureView(view), "Screenshots", "screenshot.png")
        // Unlike the other methods, this one calls Navigation.shareImage directly rather than
        // going through Navigation.navigator.
        if (uri != null) Navigation.shareImage(activity, uri)
    }

    fun shareText(context: Context, text: String) = Navigation.navigator.shareText(context, text)

    // The search and payment screens' names for openMain and openChromeTab
    fun openMainScreen(activity: Activity) = Navigation.navigator.openMain(activity)
    fun openUrl(context: Context, url: String) = Navigation.navigator.openChromeTab(context, url)
}
