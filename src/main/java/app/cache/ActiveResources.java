/*
 * Keeps the resources currently in use, by key, each held through a weak reference registered on a
 * shared reference queue. The constructor starts one background thread running CleanupRunnable,
 * which blocks on that queue and passes each reference the garbage collector clears to
 * cleanupReference. That method drops the map entry and, when the reference was cacheable and
 * still holds its underlying resource, wraps that resource in a new EngineResource and reports it
 * to the listener. The listener must be set before any reference is collected, because
 * cleanupReference calls it with no null check.
 */
package app.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public final class ActiveResources {
    /**
     * Guarded by this object's lock: activate and the first half of cleanupReference touch it only
     * while synchronized.
     */
    public final Map<Key, ResourceWeakReference> activeResources = new HashMap();
    public final boolean cacheEnabled;
    public final Executor executor;
    public final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue();
    public EngineResource.ResourceListener listener;

    public ActiveResources(boolean cacheEnabled) {
        Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Gives the cleanup thread a positive Android priority, lower than the
                        // default of 0, before running its task.
                        android.os.Process.setThreadPriority(10);
                        runnable.run();
                    }
                }, "glide-active-resources");
            }
        });
        this.cacheEnabled = cacheEnabled;
        this.executor = executor;
        // The cleanup loop never returns, so it occupies this single-thread executor for the
        // object's lifetime.
        executor.execute(new CleanupRunnable(this));
    }

    public synchronized void activate(Key key, EngineResource<?> resource) {
        ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.referenceQueue, this.cacheEnabled);
        ResourceWeakReference removed = (ResourceWeakReference)this.activeResources.put(key, toPut);
        // Nulling the replaced reference's resource makes cleanupReference return early for it, so
        // the old entry is never handed to the listener.
        if (removed != null) {
            removed.resource = null;
            removed.clear();
        }

    }

    public void cleanupReference(ResourceWeakReference ref) {
        Resource cacheable;
        synchronized(this) {
            this.activeResources.remove(ref.key);
            // Non-cacheable references, and those emptied by activate, stop here with only their
            // map entry removed.
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }

            cacheable = ref.resource;
        }

        // Hand the still-cacheable resource back to the listener outside the lock
        EngineResource<?> resource = new EngineResource(cacheable, true, false, ref.key, this.listener);
        this.listener.onResourceReleased(ref.key, resource);
    }

    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final boolean isCacheable;
        public final Key key;
        public Resource<?> resource;

        /**
         * The referent is held weakly, but its inner Resource is kept strongly only when it is
         * cacheable and retention is enabled, so it can be rewrapped after the wrapper is
         * collected.
         */
        public ResourceWeakReference(Key key, EngineResource<?> referent, ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            Objects.requireNonNull(key, "Argument must not be null");
            this.key = key;
            Resource<?> toStore;
            if (referent.isCacheable && isActiveResourceRetentionAllowed) {
                toStore = referent.resource;
                Objects.requireNonNull(toStore, "Argument must not be null");
            } else {
                toStore = null;
            }

            this.resource = (Resource)toStore;
            this.isCacheable = referent.isCacheable;
        }
    }
}
