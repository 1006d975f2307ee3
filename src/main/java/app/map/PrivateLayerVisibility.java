package app.map;

import app.text.TextFormatter;
import childcare.types.ChildcareCategory;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;

/**
 * Applied after the style loads. If no layer has the Private category id, nothing changes.
 */
public final class PrivateLayerVisibility implements Style.OnStyleLoaded {
    public final boolean visible;

    public PrivateLayerVisibility(boolean z) {
        this.visible = z;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        boolean z = this.visible;
        Layer layer = LayerUtils.getLayer(style, ChildcareCategory.Private.getValue());
        if (layer != null) {
            TextFormatter.setLayerVisibility(layer, z);
        }
    }
}
