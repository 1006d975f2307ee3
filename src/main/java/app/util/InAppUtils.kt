/*
 * Static helpers for colour maths, theme attribute lookup, tag-gated logging, collection-to-array
 * copying and two integer shifts; they are exposed to Java as static methods and fields.
 * isColorLight converts sRGB to relative luminance in a per-thread buffer, and blendColor and
 * withAlpha scale alpha before compositing or setting it. toObjectArray and toTypedArray follow
 * the collection's iterator rather than its size. They grow the array through newSize when more
 * items arrive, and trim or null-terminate it when fewer do.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes

class InAppUtils
{
    companion object
    {
        // DEFAULT_INSTANCE and INSTANCE are two distinct InAppUtils objects, not one shared
        // instance.
        @JvmField
        val DEFAULT_INSTANCE = InAppUtils()

        // Shared zero-length result of toObjectArray for empty collections, so callers get the
        // same array each time.
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val INSTANCE = InAppUtils()

        // Per-thread buffer for the CIE XYZ values of isColorLight.
        private val TEMP_ARRAY = ThreadLocal<DoubleArray>()

        // Tag for logInfo and logDebug, which write only when Log.isLoggable allows this tag at
        // their level.
        private const val FIAM_TAG = "FIAM.Headless"

        /**
         * Returns the color from a theme attribute. If not found, falls back to [defaultColor]
         */
        @JvmStatic
        fun resolveAttrOrDefault(context: Context?, attrRes: Int, defaultColor: Int): Int {
            // A null context makes context!! throw NullPointerException. defaultColor is used only
            // when the attribute does not resolve; otherwise the resolved data is returned as is.
            val typedValue = MaterialAttributes.resolve(context!!, attrRes)
            return typedValue?.data ?: defaultColor
        }


        @JvmStatic
        fun isColorLight(color: Int): Boolean
        {
            // Only the fully transparent value 0 is rejected; any other alpha is ignored, so
            // 0x00FFFFFF is judged as white.
            if (color != Color.TRANSPARENT) {
                // Convert the color to CIE XYZ in a per-thread buffer; Y is the relative luminance.
                val tempArray = TEMP_ARRAY
                // The buffer is created on a thread's first call and reused on that thread
                // afterwards.
                var xyz = tempArray.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    tempArray.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is scaled to 0..1 and linearized with the sRGB curve: values below
                // 0.04045 are divided by 12.92, and others become ((c + 0.055) / 1.055)^2.4.
                val scaledRed = red / 255.0
                val linearRed = if (scaledRed < 0.04045) scaledRed / 12.92 else Math.pow((scaledRed + 0.055) / 1.055, 2.4)
                val scaledGreen = green / 255.0
                val linearGreen = if (scaledGreen < 0.04045) scaledGreen / 12.92 else Math.pow((scaledGreen + 0.055) / 1.055, 2.4)
                val scaledBlue = blue / 255.0
                val linearBlue = if (scaledBlue < 0.04045) scaledBlue / 12.92 else Math.pow((scaledBlue + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                // Only this row decides the result: luminance weighted 0.2126 red, 0.7152 green
                // and 0.0722 blue, scaled to 0..100.
                xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // Light means luminance above half. White gives Y = 100 and returns true. Grey
                // 0x808080 linearizes 128/255 ≈ 0.502 to about 0.216 per channel, so Y ≈ 21.6 and
                // the result is false.
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendColor(background: Int, overlay: Int, overlayAlpha: Float): Int {
            // overlayAlpha scales the overlay's own alpha rather than replacing it: alpha 255 with
            // 0.5f rounds 127.5 to 128, and the result is then composited over background.
            val fullOverlay = ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * overlayAlpha))
            return ColorUtils.compositeColors(fullOverlay, background)
        }

        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int {
            // alpha multiplies the existing alpha with integer division: existing 255 and alpha
            // 128 give 128, while existing 128 and alpha 128 give 16384 / 255 = 64.
            return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
        }

        @JvmStatic
        fun resolveThemeAttr(view: View, @AttrRes attrRes: Int): Int {
            // canonicalName is null for anonymous and local classes, so the !! throws there.
            // Otherwise the name goes into resolveOrThrow's error message for an unresolved
            // attribute.
            val path = view.javaClass.canonicalName!!
            return MaterialAttributes.resolveOrThrow(view.context, attrRes, path)
        }

        @JvmStatic
        fun logInfo(message: String) {
            if (Log.isLoggable(FIAM_TAG, Log.INFO)) {
                Log.i(FIAM_TAG, message)
            }
        }

        @JvmStatic
        fun logDebug(message: String) {
            if (Log.isLoggable(FIAM_TAG, Log.DEBUG)) {
                Log.d(FIAM_TAG, message)
            }
        }


        @JvmStatic
        fun Collection<*>.toObjectArray(): Array<Any?>
        {
            // size only sets the first array length; the iterator decides how many items end up in
            // the result.
            val listCount = this.size

            // An empty size and an iterator that yields nothing both return the shared
            // EMPTY_ARRAY.
            if (listCount != 0) {
                val iterator = iterator()
                if (iterator.hasNext()) {
                    var output = arrayOfNulls<Any>(listCount)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        output[index] = iterator.next()
                        // When the array is full, it is returned as is if the iterator is done;
                        // otherwise it grows with newSize. Example: size says 2 but three items
                        // come, so after the second item newSize(2) = 7 ushr 1 = 3, the third
                        // fills index 2, and the 3-slot array is returned.
                        if (next >= output.size) {
                            if (!iterator.hasNext()) {
                                return output
                            }
                            output = output.copyOf(newSize(next))
                        } else if (!iterator.hasNext()) {
                            // Fewer items than slots: the result is trimmed to the count actually
                            // copied.
                            return output.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }


        private fun newSize(currentSize: Int): Int {
            // Grow by about half, capped just below Int.MAX_VALUE.
            val grownSize = currentSize * 3 + 1 ushr 1
            // ushr treats the sum as unsigned, so 10 grows to 31 ushr 1 = 15. When the result is
            // not larger than currentSize, the fixed value 2147483645 is returned, and at or above
            // that value an OutOfMemoryError is thrown.
            if (grownSize <= currentSize) {
                if (currentSize >= 2147483645) {
                    throw OutOfMemoryError()
                }
                return 2147483645
            }
            return grownSize
        }


        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun Collection<*>.toTypedArray(inputArray: Array<Any?>): Array<Any?>
        {
            val count = this.size

            // Follows the toArray(T[]) pattern: an empty collection returns inputArray itself and
            // nulls its first slot if it has one.
            if (count == 0) {
                if (inputArray.isNotEmpty()) {
                    inputArray[0] = null
                }
                return inputArray
            }
            val iterator = iterator()
            if (!iterator.hasNext()) {
                if (inputArray.isNotEmpty()) {
                    inputArray[0] = null
                }
                return inputArray
            }

            var index = 0
            // inputArray is filled in place when it has room for count items. Otherwise a new
            // array is made with the same runtime component type and exactly count slots, and
            // copyOf keeps that type.
            var array: Array<Any?> = if (count <= inputArray.size) inputArray else java.lang.reflect.Array.newInstance(inputArray.javaClass.componentType, count) as Array<Any?>

            while (true) {
                val next = index + 1
                array[index] = iterator.next()
                if (next >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    }
                    array = array.copyOf(newSize(next))
                } else if (!iterator.hasNext()) {
                    // When inputArray is filled in place and the items end early, the slot after
                    // the last item is nulled. Example: a 5-slot input with 2 items gets them at 0
                    // and 1, null at 2, and slots 3 and 4 untouched.
                    if (array === inputArray) {
                        inputArray[next] = null
                        return inputArray
                    }
                    // A newly made array is trimmed to the number of items copied.
                    return array.copyOf(next)
                }
                index = next
            }
        }


        @JvmStatic
        fun Int.toOrdinal(): Int {
            // 1 is rejected; every other value maps to this - 2, so 5 gives 3 and 0 gives -2.
            if (this == 1) throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            return this - 2
        }

        @JvmStatic
        fun Int.mapIndex(): Int {
            // Values 0 to 5 map to this + 2, that is 2 to 7, and anything else gives 0. For 0 to
            // 5, toOrdinal undoes this: 3.mapIndex() is 5 and 5.toOrdinal() is 3.
            return when (this) {
                0 -> 2
                1 -> 3
                2 -> 4
                3 -> 5
                4 -> 6
                5 -> 7
                else -> 0
            }
        }
    }
}
