// Stand-in for Firebase Performance's FirebasePerfRegistrar (firebase-perf, not served): registers
// FirebasePerformance with the app's component runtime, built by bootstrap.PerformanceFactory.
// Found through a com.google.firebase.components: meta-data of ComponentDiscoveryService.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.android.datatransport.TransportFactory;

import java.util.Collections;
import java.util.List;

import bootstrap.PerformanceFactory;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Firebase Performance's registrar also returns a library-version component; this stub
        // returns only the FirebasePerformance component.
        return Collections.singletonList(Component.builder(FirebasePerformance.class)
                .add(Dependency.required(FirebaseApp.class))
                .add(Dependency.optionalProvider(RemoteConfigComponent.class))
                .add(Dependency.optional(FirebaseInstallationsApi.class))
                .add(Dependency.optionalProvider(TransportFactory.class))
                .factory(c -> new PerformanceFactory(() -> c.get(FirebaseApp.class), () -> c.getProvider(RemoteConfigComponent.class),
                        () -> c.get(FirebaseInstallationsApi.class), () -> c.getProvider(TransportFactory.class),
                        RemoteConfigManager::new, ConfigResolver::new, SessionManager::new).get())
                .build());
    }
}
