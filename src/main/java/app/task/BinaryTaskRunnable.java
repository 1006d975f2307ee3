/*
 * Deferred action holding a mode, a target and an argument; run casts both to the types the mode
 * expects, so a mismatched pair throws ClassCastException. Mode 0 logs an event named by the
 * argument with no attributes, mode 1 adds to a SetHolder, mode 3 records an Event on a Tracker,
 * and modes outside 0–3 pass a String to GeoJsonSource.applyData.
 */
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

public final class BinaryTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public BinaryTaskRunnable(Object object, Object argument, int mode) {
        this.mode = mode;
        this.target = object;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // mode selects which deferred action runs on target and argument
        switch (mode) {
            case 0: {
                EventLogger owner = (EventLogger) target;
                String eventName = (String) argument;
                owner.delegate.logEvent(eventName, Collections.emptyList());
                return;
            }
            case 1: {
                final SetHolder owner = (SetHolder) target;
                final Provider supplier = (Provider) argument;
                Object value = supplier;
                // Locking the holder makes the choice of set and the add one step for any other
                // code locking the same holder.
                synchronized (owner) {
                    Set set;
                    // Once lazySet exists, the supplied value is stored instead of the supplier
                    if (owner.lazySet == null) {
                        // Until lazySet exists, the Provider itself is stored, not its value.
                        set = owner.plainSet;
                    } else {
                        set = owner.lazySet;
                        // get() runs while the holder's lock is held.
                        value = supplier.get();
                    }
                    set.add(value);
                }
                return;
            }
            case 2: {
                TaskDispatcher.Worker owner = (TaskDispatcher.Worker) target;
                BlockingQueue<Runnable> pending = TaskDispatcher.queue;
                Objects.requireNonNull(owner);
                throw null;
            }
            case 3: {
                Tracker owner = (Tracker) target;
                Event event = (Event) argument;
                LogManager log = Tracker.logger;
                Objects.requireNonNull(owner);
                // The event is split into its name and value for record.
                owner.record(event.name, event.value);
                return;
            }
            default: {
                // Every mode outside 0–3 lands here, so it must be paired with a GeoJsonSource and
                // a String.
                GeoJsonSource owner = (GeoJsonSource) target;
                String tag = (String) argument;
                GeoJsonSource.applyData(owner, tag);
                return;
            }
        }
    }
}
