// Stand-in for the interface of Realm's managed-object proxies (Realm is not served), named as the
// facility models call it. The in-memory stand-in makes no proxies, so the models' instanceof
// checks are false.
package si;

public interface Initializable {
    void initialize();
}
