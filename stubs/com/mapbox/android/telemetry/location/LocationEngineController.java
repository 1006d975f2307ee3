// Stand-in for the Mapbox telemetry location-engine controller interface
// (mapbox-android-telemetry, not served). The app's copy implements it and calls nothing on it.
package com.mapbox.android.telemetry.location;

public interface LocationEngineController {
}
