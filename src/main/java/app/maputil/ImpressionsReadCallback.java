/*
 * Consumer that reports failed impressions-store reads as warnings, plus static string-building
 * helpers and logging of a raster-layer failure.
 */
package app.maputil;

import android.util.Log;

import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.RasterLayer;

import kotlin.jvm.internal.Intrinsics;

import util.function.ThrowingConsumer;

public final class ImpressionsReadCallback implements ThrowingConsumer<Throwable> {
    public static final ImpressionsReadCallback INSTANCE = new ImpressionsReadCallback();

    @Override
    public void accept(final Throwable e) {
        // The error is logged and not rethrown, so the read failure goes no further than this
        // warning.
        Log.w("FIAM.Headless",
                new StringBuilder("Impressions store read fail: ").append(e.getMessage()).toString());
    }

    /**
     * Appends to the caller's builder and returns its whole text, e.g. "(" with 12 and ')' gives
     * "(12)".
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Starts a new builder holding just the given character, ready for further appends.
     */
    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }

    // Logs the failure, then the layer's current value of the given property.
    public static void logRasterLayerError(RuntimeException e, String prefix, String tag, RasterLayer layer,
            StyleManagerInterface styleManager, String property, String valueTag) {
        Log.e(tag, Intrinsics.stringPlus(prefix, e.getMessage()));
        // The property value is read by layer id after the error line, so both appear, each under
        // its own tag.
        Log.e(valueTag, styleManager.getStyleLayerProperty(layer.getLayerId(), property).toString());
    }
}
