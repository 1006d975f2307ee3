/*
 * A stateless consumer that logs each cache fetch without reading the campaigns. Static helpers
 * alongside it cover message-type lookups, an int-to-byte mapping, string building and logging a
 * location-indicator-layer failure.
 */
package app.maputil;

import android.util.Log;

import inappdata.CampaignsResponse;

import com.mapbox.maps.StyleManagerInterface;
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer;

import enums.IntEnums;

import logging.InAppLog;

import kotlin.jvm.internal.Intrinsics;

import util.function.ThrowingConsumer;

public final class CacheFetchCallback implements ThrowingConsumer<CampaignsResponse> {
    public static final CacheFetchCallback INSTANCE = new CacheFetchCallback();

    @Override
    public void accept(CampaignsResponse response) {
        // The response is ignored; the same line is logged for every fetch.
        InAppLog.debug("Fetched from cache");
    }

    /**
     * The two values here are the inputs that typeKey and typeName accept.
     */
    public static int[] messageTypes() {
        return IntEnums.values(2);
    }

    /**
     * Type 1 gives "iam" and type 2 gives "notification"; any other value throws
     * NullPointerException, whereas typeName returns "null".
     */
    public static String typeKey(int type) {
        if (type == 1) {
            return "iam";
        }
        if (type != 2) {
            throw null;
        }
        return "notification";
    }

    /**
     * Values 1–5 give 0–4 and 6 gives 6, so 5 is never returned; any other value throws
     * NullPointerException.
     */
    public static byte ordinalByte(int value) {
        if (value == 1) {
            return 0;
        }
        if (value == 2) {
            return 1;
        }
        if (value == 3) {
            return 2;
        }
        if (value == 4) {
            return 3;
        }
        if (value == 5) {
            return 4;
        }
        if (value != 6) {
            throw null;
        }
        return 6;
    }

    /**
     * Mutates the caller's builder and returns all its text, e.g. "on=" with true and ';' gives
     * "on=true;".
     */
    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    // Logs the failure, then the layer's current value of the given property.
    public static void logLocationIndicatorLayerError(RuntimeException e, String prefix, String tag,
            LocationIndicatorLayer layer, StyleManagerInterface styleManager, String property, String valueTag) {
        // A null exception message is logged as "null" after the prefix.
        Log.e(tag, Intrinsics.stringPlus(prefix, e.getMessage()));
        Log.e(valueTag, styleManager.getStyleLayerProperty(layer.getLayerId(), property).toString());
    }

    public static String typeName(int type) {
        if (type == 1) {
            return "IAM";
        }
        if (type == 2) {
            return "NOTIFICATION";
        }
        return "null";
    }
}
