// Stand-in for the Mapbox telemetry location-updates broadcast receiver (mapbox-android-telemetry,
// not served; an internal type that the app names wf.d_2). The app only keeps a reference to it.
package wf;

public class d_2 {
}
