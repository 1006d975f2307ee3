/*
 * Static helpers: a three-value strategy set with its names, appending to a caller's buffer, and
 * logging a line-layer failure together with the layer's property value.
 */
package app.maputil;

import android.util.Log;

import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;

import enums.IntEnums;

import kotlin.jvm.internal.Intrinsics;

public final class CacheStrategyUtils {
    /**
     * Asks IntEnums for three values, but strategyName names only 1 ("FULL") and 2 ("MEM_ONLY").
     */
    public static int[] strategyCodes() {
        return IntEnums.values(3);
    }

    // Logs the failure, then the layer's current value of the given property.
    public static void logLineLayerError(RuntimeException e, String prefix, String tag, LineLayer lineLayer,
            StyleManagerInterface styleManager, String property, String valueTag) {
        // The message is the prefix followed by the exception message, or "null" when there is
        // none.
        Log.e(tag, Intrinsics.stringPlus(prefix, e.getMessage()));
        Log.e(valueTag, styleManager.getStyleLayerProperty(lineLayer.getLayerId(), property).toString());
    }

    /**
     * Returns nothing; the four strings land in the caller's builder in argument order.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String strategyName(int strategy) {
        switch (strategy) {
            case 1:
                return "FULL";
            case 2:
                return "MEM_ONLY";
            default:
                // Any other code, including 3, yields the text "null" instead of throwing.
                return "null";
        }
    }
}
