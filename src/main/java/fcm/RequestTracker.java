/*
 * Shared map from each key to its in-flight token task, for callers to reuse.
 */
package fcm;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** The token requests in flight, one per key, so a second caller joins the first request. */
public final class RequestTracker {
    public final Map<String, Task<String>> pending = new HashMap<>();
}
