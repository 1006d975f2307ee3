/*
 * Builds the broadcast pending intent that carries location updates back to this app; the context,
 * location engine and broadcast receiver arrive through the constructor and are held as fields.
 */
package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.telemetry.location.LocationEngineController;
import com.mapbox.android.telemetry.location.LocationUpdatesBroadcastReceiver;

public class LocationUpdatesReceiver implements LocationEngineController {
	public final LocationUpdatesBroadcastReceiver broadcastReceiver;
	public final Context context;
	public final LocationEngine locationEngine;

	public LocationUpdatesReceiver(Context context, LocationEngine locationEngine, LocationUpdatesBroadcastReceiver broadcastReceiver) {
		this.context = context;
		this.locationEngine = locationEngine;
		this.broadcastReceiver = broadcastReceiver;
	}

	/**
	 * Every call uses the same action, package and request code 0, so the system matches the
	 * earlier pending intent and FLAG_UPDATE_CURRENT refreshes it in place rather than adding a
	 * new one.
	 */
	public final PendingIntent createLocationUpdatePendingIntent() {
		Intent intent = new Intent("com.mapbox.android.telemetry.location.locationupdatespendingintent.action.LOCATION_UPDATED");
		// Only this app receives it
		intent.setPackage(this.context.getPackageName());
		// FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE when the version check passes
		// (the location provider adds the location to this explicit intent)
		return PendingIntent.getBroadcast(this.context, 0, intent, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
