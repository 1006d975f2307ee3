package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class LocationUpdatesReceiver implements wf.b_2 {
	public final wf.d_2 broadcastHelper;
	public final Context context;
	public final sf.c_2 settings;

	public LocationUpdatesReceiver(Context context, sf.c_2 settings, wf.d_2 broadcastHelper) {
		this.context = context;
		this.settings = settings;
		this.broadcastHelper = broadcastHelper;
	}

	/**
	 * Request code 0 and a fixed intent make every call return the same PendingIntent, updated in
	 * place.
	 */
	public final PendingIntent createLocationUpdatePendingIntent() {
		// The broadcast carries this exact action, so a receiver must filter on the same string.
		Intent intent = new Intent("com.mapbox.android.telemetry.location.locationupdatespendingintent.action.LOCATION_UPDATED");
		// Only this app receives it
		intent.setPackage(this.context.getPackageName());
		// FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE when the version check passes
		// (the location provider adds the location to this explicit intent)
		return PendingIntent.getBroadcast(this.context, 0, intent, android.os.Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
	}
}
