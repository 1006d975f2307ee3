// Stand-in for the interface of Realm's managed-object proxies, io.realm.internal.RealmObjectProxy
// (Realm is not served), with the member the facility models call. The in-memory stand-in makes no
// proxies, so the models' instanceof checks are false.
package io.realm.internal;

/**
 * Realm's interface also declares realmGet$proxyState.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
