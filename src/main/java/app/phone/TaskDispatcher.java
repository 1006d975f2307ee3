/*
 * Runs one of two tasks by kind: kind 0 advances the confirmation-code countdown on a
 * SubmitConfirmationCodeFragment, and every other kind writes a SharedPreferencesQueue's entries
 * into its preferences under queueName.
 */
package app.phone;

import android.content.SharedPreferences;

import com.google.firebase.messaging.SharedPreferencesQueue;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object owner, int mode) {
        kind = mode;
        target = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SubmitConfirmationCodeFragment fragment = (SubmitConfirmationCodeFragment) target;
                fragment.updateCountdown();
                return;
            }
            default: {
                SharedPreferencesQueue queue = (SharedPreferencesQueue) target;
                // Holding the lock on queue.internalQueue keeps code that also locks it from changing the list
                // mid-iteration.
                synchronized (queue.internalQueue) {
                    SharedPreferences.Editor editor = queue.sharedPreferences.edit();
                    String key = queue.queueName;
                    // Persist the queue as one separator-joined string
                    StringBuilder builder = new StringBuilder();
                    for (String entry : queue.internalQueue) {
                        builder.append(entry);
                        // Each entry is followed by the separator, so the stored string ends with
                        // one, and an empty queue stores an empty string. Example: entries a and b
                        // with separator "," give "a,b,".
                        builder.append(queue.itemSeparator);
                    }
                    // commit() writes synchronously while the lock is still held, and its boolean
                    // result is ignored.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
        }
    }
}
