/*
 * Keeps the subscribed-topic set in step with queued operations: scheduleSync marks a sync pending
 * and runs syncTopics later on a single background thread, which drains the store and clears the
 * flag.
 */
package fcm;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Applies the queued topic operations in a sync that runs after a delay, one sync at a time. */
public final class TopicSubscriber {
    public final TopicsStore store = new TopicsStore();
    public final Set<String> subscribedTopics = new HashSet<>();
    public boolean syncScheduled;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public synchronized void scheduleSync(long delaySeconds) {
        syncScheduled = true;
        executor.schedule(this::syncTopics, delaySeconds, TimeUnit.SECONDS);
    }

    void syncTopics() {
        String operation;
        while ((operation = store.removeOperation()) != null) {
            // The first two characters are the prefix; anything not starting with "S!" counts as
            // an unsubscribe, so "U!news" removes "news".
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                subscribedTopics.add(topic);
            } else {
                subscribedTopics.remove(topic);
            }
        }
        synchronized (this) {
            syncScheduled = false;
        }
    }
}
