/*
 * Holds a MAC algorithm name and its key together as two public final fields, both set once in the
 * constructor.
 */
package app.security;

import java.security.Key;

/** The MAC algorithm and key each thread's Mac is made with. */
public final class HmacKeyHolder {
    public final String algorithm;
    public final Key key;

    public HmacKeyHolder(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
