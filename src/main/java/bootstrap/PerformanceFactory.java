package bootstrap;

import a5.g_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import kc.i_2;

import nb.f_2;

import s9.e_2;

/**
 * Builds a new FirebasePerformance on every get(), taking each dependency from its provider at
 * that moment.
 */
public final class PerformanceFactory implements aj.a_2 {
    public final aj.a_2<e_2> firebaseAppProvider;
    public final aj.a_2<mb.b_2<i_2>> lazyConfigProvider;
    public final aj.a_2<f_2> installationsProvider;
    public final aj.a_2<mb.b_2<g_2>> lazyTransportProvider;
    public final aj.a_2<RemoteConfigManager> remoteConfigManagerProvider;
    public final aj.a_2<yb.a_2> settingsProvider;
    public final aj.a_2<SessionManager> sessionManagerProvider;

    /**
     * Stores providers, not values, so nothing is resolved until get() runs.
     */
    public PerformanceFactory(aj.a_2<e_2> firebaseAppProvider, aj.a_2<mb.b_2<i_2>> lazyConfigProvider, aj.a_2<f_2> installationsProvider, aj.a_2<mb.b_2<g_2>> lazyTransportProvider, aj.a_2<RemoteConfigManager> remoteConfigManagerProvider, aj.a_2<yb.a_2> settingsProvider, aj.a_2<SessionManager> sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.lazyConfigProvider = lazyConfigProvider;
        this.installationsProvider = installationsProvider;
        this.lazyTransportProvider = lazyTransportProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.settingsProvider = settingsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the FirebasePerformance constructor: app, lazy config,
        // installations, lazy transport, remote config, settings, sessions.
        return new FirebasePerformance(this.firebaseAppProvider.get(), this.lazyConfigProvider.get(), this.installationsProvider.get(), this.lazyTransportProvider.get(), this.remoteConfigManagerProvider.get(), this.settingsProvider.get(), this.sessionManagerProvider.get());
    }
}
