/*
 * Stores values by name in a LinkedHashMap, so a name keeps its first position even when its value
 * is later replaced.
 */
package app.tracking;

import java.util.LinkedHashMap;
import java.util.Map;

import app.logging.LogManager;

/** Keeps the last value recorded under each name. */
public final class Tracker {
    public static final LogManager logger = LogManager.getInstance();
    public final Map<String, Object> values = new LinkedHashMap<>();

    public synchronized void record(String name, Object value) {
        values.put(name, value);
    }
}
