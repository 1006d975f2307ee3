/*
 * One instance per process, handed out by SUPPLIER. Its map is a ConcurrentHashMap, so threads can
 * read and write entries at the same time, and it rejects null keys and values.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/** The process-wide registry: a map of named values. */
public final class GlobalRegistry {
    private static final GlobalRegistry INSTANCE = new GlobalRegistry();
    public static final Supplier<GlobalRegistry> SUPPLIER = () -> INSTANCE;

    private final Map<String, Object> value = new ConcurrentHashMap<>();

    public Map<String, Object> getValue() {
        return value;
    }
}
