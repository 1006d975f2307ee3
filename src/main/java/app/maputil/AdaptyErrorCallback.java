/*
 * A stateless ErrorCallback that discards every result, together with static helpers for building
 * a string from five parts and for logging a circle-layer failure.
 */
package app.maputil;

import android.util.Log;

import com.adapty.errors.AdaptyError;
import com.adapty.utils.ErrorCallback;
import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.CircleLayer;

import kotlin.jvm.internal.Intrinsics;

public final class AdaptyErrorCallback implements ErrorCallback {
    /**
     * Created when the class loads; it has no fields, so one shared object serves every caller.
     */
    public static final AdaptyErrorCallback INSTANCE = 
        new AdaptyErrorCallback();

    /**
     * Returns the builder, not a string, so callers can keep appending; a null argument is
     * appended as "null".
     */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    // Logs the failure, then the layer's current value of the given property.
    public static void logCircleLayerError(RuntimeException e, String prefix, String tag, CircleLayer layer,
            StyleManagerInterface styleManager, String property, String valueTag) {
        // stringPlus writes a null exception message as "null" after the prefix.
        Log.e(tag, Intrinsics.stringPlus(prefix, e.getMessage()));
        // The second log line shows the layer's property value at the time of failure, looked up
        // by its layer id.
        Log.e(valueTag, styleManager.getStyleLayerProperty(layer.getLayerId(), property).toString());
    }

    // The result is ignored.
    @Override
    public void onResult(final AdaptyError error) {}

    // The sign-in and sign-out callers' name for INSTANCE
    public static final AdaptyErrorCallback instance = INSTANCE;
}
