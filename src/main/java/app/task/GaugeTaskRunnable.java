package app.task;

import app.event.EventType;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * mVar picks the action, and each stored object is cast to the type that action expects.
 */
public final class GaugeTaskRunnable implements Runnable {
    public final int mVar;
    public final Object mObject;
    public final Object mObject2;
    public final Object mObject3;

    public GaugeTaskRunnable(Object object, Object object2, Object object3, int var) {
        this.mVar = var;
        this.mObject = object;
        this.mObject2 = object2;
        this.mObject3 = object3;
    }

    @Override
    public final void run() {
        // mVar selects which deferred action runs on the three stored objects
        switch (this.mVar) {
            case 0: {
                EventLogger owner = (EventLogger) this.mObject;
                EventType type = (EventType) this.mObject2;
                EventProperties eventProperties = (EventProperties) this.mObject3;
                // Logged under the type's name, with the property values as its attributes.
                owner.delegate.logEvent(type.getName(), eventProperties.values);
                return;
            }
            // Every mVar other than 0 lands here and needs a GaugeManager, a String and an
            // ApplicationProcessState.
            default: {
                GaugeManager owner = (GaugeManager) this.mObject;
                String tag = (String) this.mObject2;
                ApplicationProcessState processState = (ApplicationProcessState) this.mObject3;
                GaugeManager.syncFlush(owner, tag, processState);
                return;
            }
        }
    }
}
