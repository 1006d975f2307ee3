// Stand-in for Firebase Performance's FirebasePerformance (firebase-perf, not served): the service
// object the component runtime hands out, holding the app and the parts it was built from.
package com.google.firebase.perf;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class FirebasePerformance {
    public final FirebaseApp app;
    public final Provider<RemoteConfigComponent> remoteConfigComponentProvider;
    public final FirebaseInstallationsApi installations;
    public final Provider<TransportFactory> transportFactoryProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final ConfigResolver configResolver;
    public final SessionManager sessionManager;

    public FirebasePerformance(FirebaseApp app, Provider<RemoteConfigComponent> remoteConfigComponentProvider, FirebaseInstallationsApi installations, Provider<TransportFactory> transportFactoryProvider, RemoteConfigManager remoteConfigManager, ConfigResolver configResolver, SessionManager sessionManager) {
        // Only stores what it is given; Firebase's constructor also starts its configuration and
        // session setup.
        this.app = app;
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.installations = installations;
        this.transportFactoryProvider = transportFactoryProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}
