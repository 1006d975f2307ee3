/*
 * Activity helpers that Java and Kotlin callers both reach through @JvmStatic. setSystemBarColors
 * sets both bar colours on the window and then sets the icon appearance through a
 * WindowInsetsControllerCompat. applyHeader passes in the app's default colours, and the other
 * helpers finish the activity or its whole task.
 */
package app.util

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.rentadex.kidsmap.R

/**
 * Activity helpers the screens share: bar colours, closing and going back.
 */
object ActivityUtils {

    /**
     * Status and navigation bar colours (colour values) and whether their icons are dark.
     */
    @JvmStatic
    fun setSystemBarColors(
        activity: Activity,
        statusBarColor: Int,
        isLightStatusBar: Boolean,
        navigationBarColor: Int,
        isLightNavigationBar: Boolean
    ) {
        val window = activity.window
        // These are colour values, not resource ids, which is why applyHeader resolves its ids
        // with ContextCompat.getColor first.
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // A true flag makes the icons dark for use on a light bar, and false keeps them light.
            isAppearanceLightStatusBars = isLightStatusBar
            isAppearanceLightNavigationBars = isLightNavigationBar
        }
    }

    /** The default bars: primary status bar with light icons, white navigation bar. */
    @JvmStatic
    fun applyHeader(activity: Activity) =
        setSystemBarColors(
        activity, ContextCompat.getColor(activity, R.color.colorPrimary), false,
        ContextCompat.getColor(activity, android.R.color.white), true
    )

    /** Back: close the screen with the platform's transition. */
    @JvmStatic
    fun handleBack(activity: Activity) = activity.finish()

    /** Leave the app: finish every activity of the task. */
    @JvmStatic
    fun closeApp(activity: Activity) = activity.finishAffinity()

    /** Close the screen. */
    @JvmStatic
    fun closeActivity(activity: Activity) = activity.finish()
}
