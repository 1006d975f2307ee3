// Stand-in for the Mapbox telemetry location-updates broadcast receiver (mapbox-android-telemetry,
// not served). The app only keeps a reference to it.
package com.mapbox.android.telemetry.location;

/**
 * Not a BroadcastReceiver here, unlike Mapbox's class, so it receives no broadcasts.
 */
public class LocationUpdatesBroadcastReceiver {
}
