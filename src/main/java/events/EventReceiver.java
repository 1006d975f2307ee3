/*
 * Callback interface that receives each analytics event's name and parameters.
 */
package events;

import android.os.Bundle;

/** Gets the analytics events the Crashlytics listener passes on. */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
