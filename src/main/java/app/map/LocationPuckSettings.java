/*
 * Enables the map's location component and gives it a 2D puck made from the map library's user
 * puck icon and its shadow. The puck's scale follows zoom through ZoomInterpolation. LocationSetup
 * passes the single shared INSTANCE to updateSettings.
 */
package app.map;

import androidx.appcompat.content.res.AppCompatResources;
import com.rentadex.kidsmap.component.application.KidsMapApplication;
import com.mapbox.maps.extension.style.expressions.dsl.generated.ExpressionDslKt;
import com.mapbox.maps.plugin.LocationPuck2D;
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationPuckSettings extends Lambda implements Function1 {
    public static final LocationPuckSettings INSTANCE = new LocationPuckSettings();

    public LocationPuckSettings() {
        super(1);
    }

    @Override
    public Object invoke(Object settings) {
        LocationComponentSettings locationComponentSettings = (LocationComponentSettings) settings;
        Intrinsics.checkNotNullParameter(locationComponentSettings, "$this$updateSettings");
        locationComponentSettings.setEnabled(true);
        // Both drawables are loaded through the application context rather than an activity. The
        // zoom expression is handed over as its JSON string, and no bearing image is given.
        locationComponentSettings.setLocationPuck(new LocationPuck2D(null, AppCompatResources.getDrawable(KidsMapApplication.getApp(), com.mapbox.maps.R.drawable.mapbox_user_puck_icon), AppCompatResources.getDrawable(KidsMapApplication.getApp(), com.mapbox.maps.R.drawable.mapbox_user_icon_shadow), ExpressionDslKt.interpolate(ZoomInterpolation.INSTANCE).toJson(), 1, null));
        return Unit.INSTANCE;
    }
}
