package app.task;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import app.dispatch.TaskDispatcher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;

/**
 * kind picks the action; target and argument are cast to the types that action expects.
 */
public final class FirebaseTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FirebaseTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // kind selects which deferred action runs on target and argument
        switch (this.kind) {
            case 0: {
                EventLogger owner = (EventLogger) this.target;
                String tag = (String) this.argument;
                // A new empty list is sent as the attributes, and argument becomes the event name.
                owner.delegate.logEvent(tag, new ArrayList<>(0));
                return;
            }
            case 1: {
                TaskDispatcher.Task owner = (TaskDispatcher.Task) this.target;
                BlockingQueue<Runnable> pending = TaskDispatcher.queue;
                Objects.requireNonNull(owner);
                throw null;
            }
            case 2: {
                FirebaseMessaging owner = (FirebaseMessaging) this.target;
                com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.argument;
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
            // Any kind outside 0–2 needs a GeoJsonSource and a PropertyValue.
            default: {
                GeoJsonSource owner = (GeoJsonSource) this.target;
                PropertyValue value = (PropertyValue) this.argument;
                GeoJsonSource.applyProperty(owner, value);
                return;
            }
        }
    }
}
