package app.task;

import app.event.EventType;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * kind picks the action, and each stored object is cast to the type that action expects.
 */
public final class GaugeTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public GaugeTaskRunnable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // kind selects which deferred action runs on the three stored objects
        switch (this.kind) {
            case 0: {
                EventLogger owner = (EventLogger) this.target;
                EventType type = (EventType) this.argument;
                EventProperties eventProperties = (EventProperties) this.extra;
                // Logged under the type's name, with the property values as its attributes.
                owner.delegate.logEvent(type.getName(), eventProperties.values);
                return;
            }
            // Every kind other than 0 lands here and needs a GaugeManager, a String and an
            // ApplicationProcessState.
            default: {
                GaugeManager owner = (GaugeManager) this.target;
                String tag = (String) this.argument;
                ApplicationProcessState processState = (ApplicationProcessState) this.extra;
                GaugeManager.syncFlush(owner, tag, processState);
                return;
            }
        }
    }
}
