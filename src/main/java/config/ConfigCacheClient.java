/*
 * get wraps the current container in an already-finished Task, whose result is null before any
 * put. Both methods lock this object, so get returns the latest put.
 */
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds one ConfigContainer (fetched or activated); get() hands it out as a finished Task. */
public final class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized void put(ConfigContainer value) {
        container = value;
    }
}
