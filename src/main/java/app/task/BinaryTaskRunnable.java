package app.task;

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

import app.component.SetHolder;
import app.dispatch.TaskDispatcher;
import com.google.firebase.inject.Provider;
import app.logging.LogManager;
import app.tracking.Event;
import app.tracking.Tracker;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

/**
 * mode picks the action; target and argument are cast to the types that action expects.
 */
public final class BinaryTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public BinaryTaskRunnable(Object object, Object object1, int id) {
        this.mode = id;
        this.target = object;
        this.argument = object1;
    }

    @Override
    public final void run() {
        // mode selects which deferred action runs on target and argument
        switch (mode) {
            case 0: {
                EventLogger this_ = (EventLogger) target;
                // The event name comes from argument, which must be a String here.
                String eventName = (String) argument;
                this_.delegate.logEvent(eventName, Collections.emptyList());
                return;
            }
            case 1: {
                final SetHolder this_ = (SetHolder) target;
                final Provider supplier = (Provider) argument;
                Object t = supplier;
                // Locking the holder keeps the lazySet check and the add together.
                synchronized (this_) {
                    Set set;
                    // Once lazySet exists, the supplied value is stored instead of the supplier
                    if (this_.lazySet == null) {
                        set = this_.plainSet;
                    } else {
                        set = this_.lazySet;
                        // get() runs while the holder's lock is held.
                        t = supplier.get();
                    }
                    set.add(t);
                }
                return;
            }
            case 2: {
                TaskDispatcher.Worker this_ = (TaskDispatcher.Worker) target;
                BlockingQueue<Runnable> pending = TaskDispatcher.queue;
                Objects.requireNonNull(this_);
                throw null;
            }
            case 3: {
                Tracker this_ = (Tracker) target;
                Event event = (Event) argument;
                LogManager log = Tracker.logger;
                Objects.requireNonNull(this_);
                this_.record(event.name, event.value);
                return;
            }
            // Any mode outside 0–3 needs a GeoJsonSource target and a String argument.
            default: {
                GeoJsonSource this_ = (GeoJsonSource) target;
                String tag = (String) argument;
                GeoJsonSource.applyData(this_, tag);
                return;
            }
        }
    }
}
