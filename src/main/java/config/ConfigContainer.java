/*
 * A value object: configs is a read-only view that throws on writes, and a null map fails at
 * construction.
 */
package config;

import java.util.Collections;
import java.util.Map;

/** One set of Remote Config values and when it was fetched. */
public final class ConfigContainer {
    public final Map<String, String> configs;
    public final long fetchTime;

    public ConfigContainer(Map<String, String> configs, long fetchTime) {
        this.configs = Collections.unmodifiableMap(configs);
        this.fetchTime = fetchTime;
    }
}
