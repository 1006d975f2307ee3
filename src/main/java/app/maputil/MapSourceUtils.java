/*
 * Static helpers: summing four ints, names for source stages 1–3, a warning log with a presized
 * buffer, and logging a fill-extrusion-layer failure.
 */
package app.maputil;

import android.util.Log;

import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer;

import kotlin.jvm.internal.Intrinsics;

public final class MapSourceUtils {
    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative value.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * E.g. 2 gives "SWITCH_TO_SOURCE_SERVICE"; codes outside 1–3 give the text "null".
     */
    public static String sourceName(int code) {
        return code == 1 ? "INITIALIZE" :
               code == 2 ? "SWITCH_TO_SOURCE_SERVICE" :
               code == 3 ? "DECODE_DATA" :
               "null";
    }
    
    /**
     * capacity only sizes the buffer up front and does not cap the text, e.g. "count=" and 3 log
     * "count=3".
     */
    public static void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }
    
    // Logs the failure, then the layer's current value of the given property.
    public static void logFillExtrusionError(RuntimeException e, String prefix, String tag,
                                             FillExtrusionLayer fillExtrusionLayer, StyleManagerInterface styleManager,
                                             String property, String valueTag) {
        // A null exception message is logged as "null" after the prefix, followed by the layer's
        // property value under the second tag.
        Log.e(tag, Intrinsics.stringPlus(prefix, e.getMessage()));
        Log.e(valueTag, styleManager.getStyleLayerProperty(fillExtrusionLayer.getLayerId(), property).toString());
    }
}
