/*
 * Shared between threads: volatile makes a newly assigned lazySet visible at once. plainSet is
 * backed by ConcurrentHashMap, so threads may add to it at the same time.
 */
package app.component;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set filled lazily: until lazySet exists, the providers of its values wait in plainSet.
 */
public final class SetHolder {
    public volatile Set<Object> lazySet;
    public final Set<Object> plainSet = ConcurrentHashMap.newKeySet();
}
