/*
 * Runs for ever on the cleanup thread of ActiveResources, passing each reference cleared by the
 * garbage collector to cleanupReference.
 */
package app.cache;

import java.util.Objects;

public class CleanupRunnable implements Runnable {
    public final ActiveResources activeResources;

    public CleanupRunnable(ActiveResources activeResources) {
        this.activeResources = activeResources;
    }

    @Override
    public void run() {
        Objects.requireNonNull(this.activeResources);
        // Drains references cleared by the garbage collector
        while(true) {
            try {
                // remove() blocks until a reference is enqueued.
                this.activeResources.cleanupReference((ActiveResources.ResourceWeakReference)this.activeResources.referenceQueue.remove());
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
