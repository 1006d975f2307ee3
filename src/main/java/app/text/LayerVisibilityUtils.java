/*
 * Maps a boolean onto the layer's visibility property: true gives VISIBLE, and false gives NONE,
 * which hides the layer.
 */
package app.text;

import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility;

/**
 * Shows or hides a map layer.
 */
public final class LayerVisibilityUtils {
    private LayerVisibilityUtils() {}

    public static void setLayerVisibility(Layer layer, boolean visible) {
        layer.visibility(visible ? Visibility.VISIBLE : Visibility.NONE);
    }
}
