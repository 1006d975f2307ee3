package app.map;

import app.text.TextFormatter;
import childcare.types.OperatorType;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;

/**
 * Applied after the style loads. Without a layer under the Private operator id, nothing changes.
 */
public final class OrgPrivateLayerVisibility implements Style.OnStyleLoaded {
    public final boolean visible;

    public OrgPrivateLayerVisibility(boolean z) {
        this.visible = z;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        boolean z = this.visible;
        Layer layer = LayerUtils.getLayer(style, OperatorType.Private.getValue());
        if (layer != null) {
            TextFormatter.setLayerVisibility(layer, z);
        }
    }
}
