package app.task;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;

/**
 * mVar picks the action; mObject and mObject2 are cast to the types that action expects.
 */
public final class FirebaseTaskRunnable implements Runnable {
    public final int mVar;
    public final Object mObject;
    public final Object mObject2;

    public FirebaseTaskRunnable(Object object, Object object2, int var) {
        this.mVar = var;
        this.mObject = object;
        this.mObject2 = object2;
    }

    @Override
    public final void run() {
        // mVar selects which deferred action runs on mObject and mObject2
        switch (this.mVar) {
            case 0: {
                EventLogger owner = (EventLogger) this.mObject;
                String tag = (String) this.mObject2;
                // A new empty list is sent as the attributes, and mObject2 becomes the event name.
                owner.delegate.logEvent(tag, new ArrayList<>(0));
                return;
            }
            case 1: {
                TaskDispatcher.Task owner = (TaskDispatcher.Task) this.mObject;
                BlockingQueue<Runnable> pending = TaskDispatcher.queue;
                Objects.requireNonNull(owner);
                throw null;
            }
            case 2: {
                FirebaseMessaging owner = (FirebaseMessaging) this.mObject;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.mObject2;
                com.google.firebase.messaging.Store store = FirebaseMessaging.store;
                Objects.requireNonNull(owner);
                // The token goes to setResult, and any Exception to setException instead of
                // escaping run.
                try {
                    String token = owner.blockingGetToken();
                    taskCompletionSource.setResult(token);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            }
            // Any mVar outside 0–2 needs a GeoJsonSource and a PropertyValue.
            default: {
                GeoJsonSource owner = (GeoJsonSource) this.mObject;
                PropertyValue value = (PropertyValue) this.mObject2;
                GeoJsonSource.e(owner, value);
                return;
            }
        }
    }
}
