/*
 * Handles a tap on a map feature found at a given point. A cluster feature makes the camera fly to
 * that point at a higher zoom over 500 ms. A single feature that has an id is posted to the
 * analytics center and opened in a detail dialog, chosen by the fragment's selected type. The
 * dialogs are read from the fragment's fields when the tap happens, so they must already be
 * assigned by then.
 */
package app.map;

import androidx.viewbinding.ViewBinding;
import app.penalty.PenaltyRecordEvent;
import com.rentadex.kidsmap.databinding.FragmentMapBinding;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;
import dialogs.ChildcareDetailDialog;
import dialogs.PreschoolDetailDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClusterClickListener extends Lambda implements Function1 {
    public final MapFragment fragment;
    public final Point point;

    public ClusterClickListener(MapFragment mapFragment, Point point) {
        super(1);
        this.fragment = mapFragment;
        this.point = point;
    }

    @Override
    public Object invoke(Object obj) {
        Feature feature = (Feature) obj;
        Intrinsics.checkNotNullParameter(feature, "feature");
        Boolean isCluster = feature.getBooleanProperty("cluster");
        String featureId = feature.getStringProperty("id");
        // The cluster flag is a boxed Boolean. A missing property gives null and counts as not a
        // cluster, so control moves on to the id check.
        if (isCluster != null && Intrinsics.areEqual(isCluster, (Object) Boolean.TRUE)) {
            ViewBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            MapboxMap mapboxMap = ((FragmentMapBinding) binding).mapView.getMapboxMap();
            CameraOptions.Builder center = new CameraOptions.Builder().center(point);
            double zoom = mapboxMap.getCameraState().getZoom();
            // Steps the zoom up to the next of 8, 10, 12, 14 and 15, beyond that by one.
            double targetZoom = 15.0;
            if (zoom >= 0.0 && zoom < 8.0) {
                targetZoom = 8.0;
            } else if (zoom >= 8.0 && zoom < 10.0) {
                targetZoom = 10.0;
            } else if (zoom >= 10.0 && zoom < 12.0) {
                targetZoom = 12.0;
            } else if (zoom >= 12.0 && zoom < 14.0) {
                targetZoom = 14.0;
            } else if (!(zoom >= 14.0) || !(zoom < 15.0)) {
                targetZoom = 1 + zoom;
            }
            // The camera centres on the point given at construction, not on the geometry of the
            // cluster feature.
            CameraAnimationsUtils.flyTo(mapboxMap, center.zoom(targetZoom).build(), new MapAnimationOptions.Builder().duration(500L).build());
        } else if (featureId != null) {
            // A non-cluster feature with an id is expected to carry a numeric index property as
            // well. The dialog receives it together with the id.
            int intValue = feature.getNumberProperty("index").intValue();
            // Ordinal 0 leads to the preschool dialog and ordinal 1 to the childcare dialog. Any
            // other ordinal does nothing, and not even the analytics event is posted.
            int ordinal = fragment.getViewModel().getSelectedType().ordinal();
            if (ordinal == 0) {
                fragment.getAnalyticCenter().post(new PenaltyRecordEvent("preschool", featureId));
                PreschoolDetailDialog preschoolDetailDialog = this.fragment.preschoolDetailDialog;
                if (preschoolDetailDialog != null) {
                    // The mask 4 leaves the third argument at its default.
                    preschoolDetailDialog.showPreschool(featureId, intValue, true);
                } else {
                    // If the dialog was never assigned, Kotlin's uninitialized-property error is
                    // raised, so the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("preschoolDetailDialog");
                    throw null;
                }
            } else if (ordinal == 1) {
                fragment.getAnalyticCenter().post(new PenaltyRecordEvent("childcare", featureId));
                ChildcareDetailDialog childcareDetailDialog = this.fragment.childcareDetailDialog;
                if (childcareDetailDialog != null) {
                    // The mask 4 leaves the third argument at its default.
                    ChildcareDetailDialog.Companion.show(childcareDetailDialog, featureId, intValue, true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("childcareDetailDialog");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
