/*
 * Checks that a cold start leaves the Firebase performance component resolvable from the app's
 * component container and bound to that app. The test adds a discovery service entry naming the
 * performance registrar to the package manager. It then initialises the default Firebase app with
 * local options and runs the app's cold-start initializer. Finally it resolves the component
 * twice.
 */
package bootstrap;

import infra.AppTest;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.perf.FirebasePerformance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceBootstrapTest extends AppTest {

    @Test
    public void coldStartResolvesPerformanceBuiltFromTheAppsComponents() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = context.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        // Component discovery reads metadata keys made of a prefix and a registrar class name,
        // with the registrar interface name as the value. Without this entry the container would
        // hold no performance component.
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.perf.FirebasePerfRegistrar", "com.google.firebase.components.ComponentRegistrar");
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("kidsmap").setApiKey("local").build());

        new ServiceInitializer().onAppColdStart();
        FirebasePerformance performance = app.get(FirebasePerformance.class);
        assertSame(app, performance.app);
        // The second lookup returns the same object, so the container keeps one performance
        // instance per app and does not build one per call.
        assertSame(performance, app.get(FirebasePerformance.class));
    }
}
