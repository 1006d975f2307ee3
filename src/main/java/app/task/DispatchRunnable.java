package app.task;


import app.schedule.Scheduler;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.provider.FirebasePerfProvider;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.protobuf.GeneratedMessageLite;
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl;

import java.util.Collections;
import java.util.Objects;

/**
 * One Runnable type carries several unrelated deferred actions. mVar picks the action, and mObject
 * is cast to the type that action expects, so a mismatched pair throws ClassCastException when
 * run.
 */
public final class DispatchRunnable implements Runnable {
    public final int mVar;
    public final Object mObject;

    public DispatchRunnable(Object object, int var) {
        this.mVar = var;
        this.mObject = object;
    }

    @Override
    public final void run() {
        // mVar selects which deferred action runs on mObject
        switch (this.mVar) {
            case 0: {
                EventLogger this_ = (EventLogger) this.mObject;
                this_.delegate.logEvent("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            }
            case 1: {
                // Visibility 0 is View.VISIBLE.
                com.firebase.ui.auth.ui.email.EmailLinkFragment this_ = (com.firebase.ui.auth.ui.email.EmailLinkFragment) this.mObject;
                this_.mTopLevelView.setVisibility(0);
                return;
            }
            case 2: {
                Scheduler this_ = (Scheduler) this.mObject;
                // The work is not run here; a new ScheduledTask with mode 3 is handed to the
                // scheduler's executor.
                this_.executor.execute(new ScheduledTask(this_, 3));
                return;
            }
            case 3: {
                AppStartTrace this_ = (AppStartTrace) this.mObject;
                // This guard makes the rest run at most once, because onResumeTime is set non-null below
                // and later runs return here.
                if (this_.onResumeTime != null) {
                    return;
                }
                Timer timer = AppStartTrace.getStartTimer();
                Objects.requireNonNull(this_.clock);
                // onResumeTime is set before the metrics below, since each of their durations is measured
                // up to it.
                this_.onResumeTime = new Timer();
                TraceMetric.Builder traceMetric = this_.experimentTtid;
                traceMetric.setClientStartTimeUs(timer.getMicros());
                traceMetric.setDurationUs(timer.getDurationMicros(this_.onResumeTime));
                TraceMetric.Builder appStartMetric = TraceMetric.newBuilder();
                appStartMetric.setName("_experiment_classLoadTime");
                appStartMetric.setClientStartTimeUs(FirebasePerfProvider.getAppStartTime().getMicros());
                appStartMetric.setDurationUs(FirebasePerfProvider.getAppStartTime().getDurationMicros(this_.onResumeTime));
                TraceMetric.Builder builder = this_.experimentTtid;
                TraceMetric classLoadTime = appStartMetric.build();
                builder.addSubtraces(classLoadTime);
                TraceMetric.Builder uptimeMetric = TraceMetric.newBuilder();
                uptimeMetric.setName("_experiment_uptimeMillis");
                uptimeMetric.setClientStartTimeUs(timer.getMicros());
                // This duration is the difference of the high-resolution times of onResumeTime and
                // timer, both taken above.
                uptimeMetric.setDurationUs(this_.onResumeTime.getHighResTime() - timer.getHighResTime());
                builder = this_.experimentTtid;
                TraceMetric uptime = uptimeMetric.build();
                builder.addSubtraces(uptime);
                builder = this_.experimentTtid;
                PerfSession perfSession = this_.startSession.build();
                builder.addPerfSessions(perfSession);
                // The executor task and unregisterActivityLifecycleCallbacks() run only when
                // isCollectionEnabled() is true; the latter also needs isRegisteredForLifecycleCallbacks.
                if (this_.isCollectionEnabled()) {
                    AppStartTrace.executorService.execute(this_::logAppStartTrace);
                    if (this_.isRegisteredForLifecycleCallbacks) {
                        this_.unregisterActivityLifecycleCallbacks();
                        return;
                    }
                    return;
                }
                return;
            }
            // Any mVar outside 0–3 lands here, so it must be paired with a GesturesPluginImpl.
            default: {
                GesturesPluginImpl this_ = (GesturesPluginImpl) this.mObject;
                GesturesPluginImpl.finishMove(this_);
                return;
            }
        }
    }
}
