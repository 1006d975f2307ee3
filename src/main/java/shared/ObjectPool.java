/*
 * A bounded pool: release keeps an object unless capacity is reached, and acquire hands back the
 * most recently released one.
 */
package shared;

import java.util.ArrayDeque;

/** Keeps up to {@code capacity} released objects for reuse. */
public final class ObjectPool {
    public final int capacity;
    private final ArrayDeque<Object> pool = new ArrayDeque<>();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Synchronized like release, so concurrent calls do not interleave; returns null when the pool
     * is empty.
     */
    public synchronized Object acquire() {
        return pool.poll();
    }

    public synchronized boolean release(Object value) {
        // At capacity the object is refused and false returned; with capacity 0 nothing is ever
        // kept.
        if (pool.size() >= capacity) {
            return false;
        }
        pool.push(value);
        return true;
    }
}
