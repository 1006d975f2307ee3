/*
 * A LinkedHashMap that keeps insertion order; its copy constructor gives a shallow copy.
 */
package proto;

import java.util.LinkedHashMap;

/** A map field of a message. */
public final class ProtoMap<K, V> extends LinkedHashMap<K, V> {
    public ProtoMap() {
    }

    public ProtoMap(ProtoMap<K, V> other) {
        super(other);
    }
}
