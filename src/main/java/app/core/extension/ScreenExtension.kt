/*
 * Screen helpers that all read the resources' DisplayMetrics through deviceSpecs. dpToPx rounds,
 * so 3 dp at density 2.625 gives 7.875 and then 8 pixels.
 */
package app.core.extension

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** The display metrics of this context. */
fun Context.deviceSpecs(): DisplayMetrics = resources.displayMetrics

/** [dp] density-independent pixels in pixels, rounded. */
fun Context.dpToPx(dp: Int): Int = (dp * deviceSpecs().density).roundToInt()

fun Context.heightPX(): Int = deviceSpecs().heightPixels

fun Context.widthPX(): Int = deviceSpecs().widthPixels

fun Activity.getScreenHeight(): Int = heightPX()

fun Activity.getScreenWidth(): Int = widthPX()
