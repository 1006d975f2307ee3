/*
 * FIFO of topic operation strings guarded by the object's lock: add appends, nextOperation peeks
 * at the oldest and removeOperation takes it, and both return null when the queue is empty.
 */
package fcm;

import java.util.ArrayDeque;

/** Queued topic operations ("S!topic" subscribe, "U!topic" unsubscribe), oldest first. */
public final class TopicsStore {
    private final ArrayDeque<String> operations = new ArrayDeque<>();

    public synchronized String nextOperation() {
        return operations.peek();
    }

    public synchronized void addOperation(String operation) {
        operations.add(operation);
    }

    public synchronized String removeOperation() {
        return operations.poll();
    }
}
