/*
 * Shows or hides the layer named by the private operator type once the style has loaded, using the
 * visibility fixed at construction. A style with no such layer is left unchanged.
 */
package app.map;

import app.text.LayerVisibilityUtils;
import childcare.types.OperatorType;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;

public final class OrgPrivateLayerVisibility implements Style.OnStyleLoaded {
    public final boolean visible;

    public OrgPrivateLayerVisibility(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Layer layer = LayerUtils.getLayer(style, OperatorType.Private.getValue());
        if (layer != null) {
            LayerVisibilityUtils.setLayerVisibility(layer, visible);
        }
    }
}
