/*
 * Shows or hides the public childcare layer once the map style has loaded, using the visibility
 * fixed at construction. A style with no layer under that category's value is left unchanged.
 */
package app.map;

import app.text.LayerVisibilityUtils;
import childcare.types.ChildcareCategory;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;

public final class PublicLayerVisibility implements Style.OnStyleLoaded {
    public final boolean visible;

    public PublicLayerVisibility(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Layer layer = LayerUtils.getLayer(style, ChildcareCategory.Public.getValue());
        if (layer != null) {
            LayerVisibilityUtils.setLayerVisibility(layer, visible);
        }
    }
}
