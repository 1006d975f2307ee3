// Stand-in for the proxy interface that Realm's annotation processor generates for
// facility.PreschoolRecord (Realm is not served): the getters the model overrides.
package io.realm;

/**
 * Getters only, though the generated interface also has realmSet$ setters.
 */
public interface facility_PreschoolRecordRealmProxyInterface {
    String realmGet$preschoolId();
    int realmGet$index();
    String realmGet$name();
    String realmGet$type();
    boolean realmGet$quasiPublic();
    double realmGet$latitude();
    double realmGet$longitude();
    String realmGet$city();
    String realmGet$township();
    String realmGet$street();
    boolean realmGet$hasPenaltyRecord();
    boolean realmGet$isActive();
}
