// Stand-in for the Mapbox telemetry location-engine controller interface (mapbox-android-telemetry,
// not served; an internal type that the app names wf.b_2). The app's copy implements it and calls
// nothing on it.
package wf;

public interface b_2 {
}
