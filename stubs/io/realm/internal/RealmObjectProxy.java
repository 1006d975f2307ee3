// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm is not served): the
// interface of Realm's managed-object proxies. The in-memory stand-in makes no proxies, so the
// models' instanceof checks are false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
