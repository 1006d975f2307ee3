// Stand-in for the Mapbox location engine (mapbox-android-core, not served), the source of the
// location updates that the telemetry controller requests. The app only keeps a reference to it.
package com.mapbox.android.core.location;

/**
 * Declares no methods, whereas Mapbox's engine has requestLocationUpdates, removeLocationUpdates
 * and getLastLocation.
 */
public interface LocationEngine {
}
