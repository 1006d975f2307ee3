package app.task;

import android.view.View;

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
 * One Runnable type carries several unrelated deferred actions. kind picks the action, and target
 * is cast to the type that action expects, so a mismatched pair throws ClassCastException when
 * run.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which deferred action runs on target
        switch (this.kind) {
            case 0: {
                EventLogger owner = (EventLogger) this.target;
                owner.delegate.logEvent("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            }
            case 1: {
                com.firebase.ui.auth.ui.email.EmailLinkFragment owner = (com.firebase.ui.auth.ui.email.EmailLinkFragment) this.target;
                owner.mTopLevelView.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                Scheduler owner = (Scheduler) this.target;
                // The work is not run here; a new ScheduledTask with mode 3 is handed to the
                // scheduler's executor.
                owner.executor.execute(new ScheduledTask(owner, 3));
                return;
            }
            case 3: {
                AppStartTrace owner = (AppStartTrace) this.target;
                // This guard makes the rest run at most once, because firstDrawTime is set non-null below
                // and later runs return here.
                if (owner.firstDrawTime != null) {
                    return;
                }
                Timer timer = AppStartTrace.getStartTimer();
                Objects.requireNonNull(owner.clock);
                // firstDrawTime is set before the metrics below, since each of their durations is measured
                // up to it.
                owner.firstDrawTime = new Timer();
                TraceMetric.Builder traceMetric = owner.experimentTtid;
                traceMetric.setClientStartTimeUs(timer.getMicros());
                traceMetric.setDurationUs(timer.getDurationMicros(owner.firstDrawTime));
                TraceMetric.Builder appStartMetric = TraceMetric.newBuilder();
                appStartMetric.setName("_experiment_classLoadTime");
                appStartMetric.setClientStartTimeUs(FirebasePerfProvider.getAppStartTime().getMicros());
                appStartMetric.setDurationUs(FirebasePerfProvider.getAppStartTime().getDurationMicros(owner.firstDrawTime));
                TraceMetric.Builder builder = owner.experimentTtid;
                TraceMetric classLoadTime = appStartMetric.build();
                builder.addSubtraces(classLoadTime);
                TraceMetric.Builder uptimeMetric = TraceMetric.newBuilder();
                uptimeMetric.setName("_experiment_uptimeMillis");
                uptimeMetric.setClientStartTimeUs(timer.getMicros());
                // This duration is the difference of the high-resolution times of firstDrawTime and
                // timer, both taken above.
                uptimeMetric.setDurationUs(owner.firstDrawTime.getHighResTime() - timer.getHighResTime());
                builder = owner.experimentTtid;
                TraceMetric uptime = uptimeMetric.build();
                builder.addSubtraces(uptime);
                builder = owner.experimentTtid;
                PerfSession perfSession = owner.startSession.build();
                builder.addPerfSessions(perfSession);
                // The executor task and unregisterActivityLifecycleCallbacks() run only when
                // isExperimentTraceDone() is true; the latter also needs isRegisteredForLifecycleCallbacks.
                if (owner.isExperimentTraceDone()) {
                    AppStartTrace.executorService.execute(owner::logExperimentTtid);
                    if (owner.isRegisteredForLifecycleCallbacks) {
                        owner.unregisterActivityLifecycleCallbacks();
                        return;
                    }
                    return;
                }
                return;
            }
            // Any kind outside 0–3 lands here, so it must be paired with a GesturesPluginImpl.
            default: {
                GesturesPluginImpl owner = (GesturesPluginImpl) this.target;
                GesturesPluginImpl.finishMove(owner);
                return;
            }
        }
    }
}
