/*
 * Callback that takes a finished messaging task's intent for handling.
 */
package fcm;

import android.content.Intent;

/** Handles a messaging intent once its task is done. */
public interface IntentProcessor {
    void process(Intent intent);
}
