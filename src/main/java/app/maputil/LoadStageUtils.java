/*
 * Static helpers: names for load stage codes 1–6, appending to a caller's builder, and logging a
 * fill-layer failure with the layer's current property value.
 */
package app.maputil;

import android.util.Log;

import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.FillLayer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStageUtils {
    /**
     * Codes map in order, e.g. 3 is "DATA_CACHE"; anything outside 1–6 gives the text "null"
     * rather than an exception.
     */
    public static String stageName(int code) {
        return code == 1 ? "INITIALIZE" :
               code == 2 ? "RESOURCE_CACHE" :
               code == 3 ? "DATA_CACHE" :
               code == 4 ? "SOURCE" :
               code == 5 ? "ENCODE" :
               code == 6 ? "FINISHED" :
               "null";
    }
    
    /**
     * Returns the builder's whole text, not only the new parts, e.g. a builder holding "a" plus
     * "b", "c", "d" gives "abcd".
     */
    public static String joinStringsWithStringBuilder(
            StringBuilder builder,
            String first,
            String second,
            String third
    ) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
    
    // Logs the failure, then the layer's current value of the given property.
    public static void logErrorMessages(
            RuntimeException exception,
            String prefix,
            String errorTag,
            FillLayer fillLayer,
            StyleManagerInterface styleManager,
            String property,
            String valueTag
    ) {
        // A missing exception message prints as "null" after the prefix.
        Log.e(errorTag, Intrinsics.stringPlus(prefix, exception.getMessage()));
        Log.e(valueTag, styleManager.getStyleLayerProperty(fillLayer.getLayerId(), property).toString());
    }
}
