/*
 * Builds a performance-monitoring instance for a javax.inject dependency graph. Each call to get
 * pulls every dependency from its provider at that moment and constructs a fresh instance, so this
 * class caches nothing; any single-instance behaviour has to come from the providers or from
 * whoever holds the factory. Two of the dependencies are themselves lazy providers, so remote
 * config and transport are resolved later by the built instance, not here.
 */
package bootstrap;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import javax.inject.Provider;

public final class PerformanceFactory implements Provider<FirebasePerformance> {
    public final Provider<FirebaseApp> firebaseAppProvider;
    /**
     * Yields a lazy provider rather than the config component itself, so the component is resolved
     * only when the built instance asks for it.
     */
    public final Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> lazyConfigProvider;
    public final Provider<FirebaseInstallationsApi> installationsProvider;
    /**
     * Like the config provider, this hands over a lazy provider of the transport factory.
     */
    public final Provider<com.google.firebase.inject.Provider<TransportFactory>> lazyTransportProvider;
    public final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    public final Provider<ConfigResolver> configResolverProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    /**
     * Only stores the providers; nothing is fetched until get runs.
     */
    public PerformanceFactory(Provider<FirebaseApp> firebaseAppProvider, Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> lazyConfigProvider, Provider<FirebaseInstallationsApi> installationsProvider, Provider<com.google.firebase.inject.Provider<TransportFactory>> lazyTransportProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<ConfigResolver> configResolverProvider, Provider<SessionManager> sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.lazyConfigProvider = lazyConfigProvider;
        this.installationsProvider = installationsProvider;
        this.lazyTransportProvider = lazyTransportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public FirebasePerformance get() {
        // Argument order must match the FirebasePerformance constructor: app, lazy config,
        // installations, lazy transport, remote config, config resolver, sessions.
        return new FirebasePerformance(this.firebaseAppProvider.get(), this.lazyConfigProvider.get(), this.installationsProvider.get(), this.lazyTransportProvider.get(), this.remoteConfigManagerProvider.get(), this.configResolverProvider.get(), this.sessionManagerProvider.get());
    }
}
