/*
 * Holds two separate ConfigCacheClient instances, created with the object, and the executor the
 * caller gives; ActivationContinuation writes newer fetched values into activatedConfigs.
 */
package remoteconfig;

import java.util.concurrent.Executor;

import config.ConfigCacheClient;

/** Remote Config's value caches (fetched, activated) and the executor activation runs on. */
public final class RemoteConfig {
    public final ConfigCacheClient fetchedConfigs = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigs = new ConfigCacheClient();
    public final Executor executor;

    public RemoteConfig(Executor executor) {
        this.executor = executor;
    }
}
