// Stand-in for the Mapbox telemetry location settings type (mapbox-android-telemetry, not served;
// an internal type that the app names sf.c_2). The app only keeps a reference to it.
package sf;

public class c_2 {
}
