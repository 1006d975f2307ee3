// Stand-in for Realm Java's io.realm.RealmObject (Realm is not served): the base class of the
// app's Realm models. Objects kept by the in-memory Realm stand-in are plain instances.
package io.realm;

/**
 * Empty, with none of Realm's methods such as isManaged or deleteFromRealm.
 */
public abstract class RealmObject {
}
