/*
 * Checks BinaryTaskRunnable, FirebaseTaskRunnable and DispatchRunnable against many targets. These
 * include analytics logging, the app start trace, messaging tokens, component sets, a tracker, a
 * scheduler, a fragment view, a map source and the map's gesture plugin. Each runnable pairs a
 * target, sometimes an argument, and a trailing integer that chooses what is done with them, so
 * one class has different effects per integer and target. Fakes record each effect so it can be
 * checked right after run returns.
 */
package app.task;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.firebase.ui.auth.ui.email.EmailLinkFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.mapbox.maps.MapView;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.mapbox.maps.plugin.gestures.OnMoveListener;
import com.mapbox.android.gestures.MoveGestureDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.component.SetHolder;
import app.event.EventType;
import app.schedule.Scheduler;
import app.tracking.Event;
import app.tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnablesTest extends AppTest {

    @Test
    public void analyticsRunnablesLogTheirEventNamesWhenThePostedTaskRuns() {
        List<String> logged = new ArrayList<>();
        List<Runnable> posted = new ArrayList<>();
        // The first lambda is the log sink and records the name plus its attributes; the second
        // collects posted tasks instead of running them, so the test decides when they run.
        EventLogger logger = new EventLogger((name, attributes) -> logged.add(name + attributes), posted::add);
        // The string runnables log their argument as the event name with no attributes;
        // DispatchRunnable logs a fixed name.
        new BinaryTaskRunnable(logger, "BEGIN TRANSACTION", 0).run();
        new FirebaseTaskRunnable(logger, "ROLLBACK", 0).run();
        new DispatchRunnable(logger, 0).run();
        logger.log(new EventType("MAIN_READY"), new EventProperties(Arrays.asList("tab", 2)));
        // The three runnables logged at once; only log with an EventType went through the poster,
        // so its entry is still waiting.
        assertEquals(3, logged.size());
        posted.forEach(Runnable::run);
        // Posted work runs last, so MAIN_READY comes after the three direct entries, with its
        // properties printed as a list.
        assertEquals(Arrays.asList("BEGIN TRANSACTION[]", "ROLLBACK[]", "TRANSACTION SUCCESSFUL[]", "MAIN_READY[tab, 2]"), logged);
    }

    @Test
    public void appStartTraceIsCompletedOnceWithSubtracesAndLogged() throws Exception {
        AppStartTrace trace = new AppStartTrace(true, true);
        // Run twice to show the trace completes and logs only once.
        new DispatchRunnable(trace, 3).run();
        new DispatchRunnable(trace, 3).run();
        // Waiting on an empty task on the trace's executor lets logging queued there earlier
        // finish before the checks.
        AppStartTrace.executorService.submit(() -> { }).get();
        assertEquals(1, trace.logged.size());
        TraceMetric metric = trace.logged.get(0);
        assertEquals(AppStartTrace.getStartTimer().getMicros(), metric.clientStartTimeUs);
        // The duration runs from the start timer to the first draw time, in microseconds.
        assertEquals(AppStartTrace.getStartTimer().getDurationMicros(trace.firstDrawTime), metric.durationUs);
        // Subtraces keep this order: class load time first, then uptime.
        assertEquals("_experiment_classLoadTime", metric.subtraces.get(0).name);
        assertEquals("_experiment_uptimeMillis", metric.subtraces.get(1).name);
        assertEquals(trace.startSession.sessionId, metric.perfSessions.get(0).sessionId);
        // Once completed, the trace is no longer registered for lifecycle callbacks.
        assertTrue(!trace.isRegisteredForLifecycleCallbacks);
    }

    @Test
    public void blockingTokenCompletesTheTaskSource() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // Gets the token and completes the source with it, so the task has a result as soon as run
        // returns.
        new FirebaseTaskRunnable(new FirebaseMessaging(), source, 2).run();
        assertNotNull(source.getTask().getResult());
        assertEquals(FirebaseMessaging.store.getToken(), source.getTask().getResult());
    }

    @Test
    public void deferredBookkeepingRunsOnItsTargets() {
        SetHolder holder = new SetHolder();
        com.google.firebase.inject.Provider<Object> provider = () -> "value";
        // lazySet is still null here, so the provider itself goes into plainSet.
        new BinaryTaskRunnable(holder, provider, 1).run();
        holder.lazySet = new HashSet<>();
        // Once lazySet exists, the provider's value is added there; plainSet still holds the
        // provider only once, since it is a set.
        new BinaryTaskRunnable(holder, provider, 1).run();
        assertEquals(new HashSet<>(Arrays.asList(provider)), holder.plainSet);
        assertEquals(new HashSet<>(Arrays.asList("value")), holder.lazySet);

        Tracker tracker = new Tracker();
        // Stores the event's value under its name, so tab maps to 2.
        new BinaryTaskRunnable(tracker, new Event("tab", 2), 3).run();
        assertEquals(2, tracker.values.get("tab"));

        List<String> ran = new ArrayList<>();
        // Runnable::run makes the executor run each task on the calling thread.
        Scheduler scheduler = new Scheduler(Runnable::run);
        scheduler.pending.add(() -> ran.add("work"));
        // Drains the scheduler's pending queue, so the queued task has run when this returns.
        new DispatchRunnable(scheduler, 2).run();
        assertEquals(Arrays.asList("work"), ran);

        EmailLinkFragment fragment = new EmailLinkFragment();
        fragment.mTopLevelView = new View(RuntimeEnvironment.getApplication());
        fragment.mTopLevelView.setVisibility(View.GONE);
        // Makes the fragment's top-level view visible again.
        new DispatchRunnable(fragment, 1).run();
        assertEquals(View.VISIBLE, fragment.mTopLevelView.getVisibility());
    }

    @Test
    public void mapRunnablesSetSourceDataAndPropertiesAndEndMoves() {
        GeoJsonSource source = new GeoJsonSource.Builder("places").build();
        // Parses the GeoJSON Feature and sets it as the source's data, giving a collection with
        // one feature.
        new BinaryTaskRunnable(source, "{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[121.5,25.0]},\"properties\":{}}", 9).run();
        assertEquals(1, source.getFeatureCollection().features().size());
        // Sets a single source property by name, here buffer to 64.
        new FirebaseTaskRunnable(source, new PropertyValue("buffer", 64), 9).run();
        assertEquals(64, source.getProperties().get("buffer"));

        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        List<String> moves = new ArrayList<>();
        GesturesPluginImpl plugin = (GesturesPluginImpl) GesturesUtils.getGestures(mapView);
        plugin.addOnMoveListener(new OnMoveListener() {
            public void onMoveBegin(MoveGestureDetector d) { moves.add("begin"); }
            public boolean onMove(MoveGestureDetector d) { return true; }
            public void onMoveEnd(MoveGestureDetector d) { moves.add("end"); }
        });
        // A down at the origin followed by a move to (200, 200) starts a move gesture, so begin is
        // recorded.
        mapView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        mapView.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 200, 200, 0));
        // Ends the move in progress, so end follows begin.
        new DispatchRunnable(plugin, 9).run();
        assertEquals(Arrays.asList("begin", "end"), moves);
    }
}
