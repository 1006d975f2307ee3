/*
 * Connects the fragment's map view to the user's location. It applies the puck settings, registers
 * the fragment's indicator-position listener and adds the fragment's move listener to the gestures
 * plugin. Each step reads the fragment's binding again and checks it for null, so this may run
 * only while the binding is set; otherwise the first check throws.
 */
package app.map;

import androidx.viewbinding.ViewBinding;
import com.rentadex.kidsmap.databinding.FragmentMapBinding;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationSetup extends Lambda implements Function0 {
    public final MapFragment fragment;

    public LocationSetup(MapFragment mapFragment) {
        super(0);
        this.fragment = mapFragment;
    }

    @Override
    public Object invoke() {
        MapFragment mapFragment = this.fragment;
        ViewBinding binding = mapFragment.binding;
        Intrinsics.checkNotNull(binding);
        MapView mapView = ((FragmentMapBinding) binding).mapView;
        Intrinsics.checkNotNullExpressionValue(mapView, "binding.mapView");
        LocationComponentUtils.getLocationComponent(mapView).updateSettings(LocationPuckSettings.INSTANCE);
        ViewBinding indicatorBinding = mapFragment.binding;
        Intrinsics.checkNotNull(indicatorBinding);
        MapView indicatorMapView = ((FragmentMapBinding) indicatorBinding).mapView;
        Intrinsics.checkNotNullExpressionValue(indicatorMapView, "binding.mapView");
        // Both listeners are fields of the fragment, not new objects, so the fragment keeps the
        // same instances that are registered here.
        LocationComponentUtils.getLocationComponent(indicatorMapView).addOnIndicatorPositionChangedListener(mapFragment.indicatorPositionListener);
        ViewBinding gesturesBinding = mapFragment.binding;
        Intrinsics.checkNotNull(gesturesBinding);
        MapView gesturesMapView = ((FragmentMapBinding) gesturesBinding).mapView;
        Intrinsics.checkNotNullExpressionValue(gesturesMapView, "binding.mapView");
        GesturesUtils.getGestures(gesturesMapView).addOnMoveListener(mapFragment.mapMoveListener);
        return Unit.INSTANCE;
    }
}
