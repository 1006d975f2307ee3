/*
 * A task continuation that decides, once a group of tasks has finished, whether to activate Remote
 * Config's fetched values. It compares the fetched and activated containers by fetchTime and, when
 * the fetched one is newer, puts it into the activated cache. The returned task's boolean says
 * whether that happened.
 */
package persistence;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import config.ConfigContainer;
import remoteconfig.RemoteConfig;

/**
 * Activates the fetched values when they are newer than the activated ones; the result says
 * whether it did.
 */
public final class ActivationContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final RemoteConfig config;
    public final Task<ConfigContainer> fetchedTask;
    public final Task<ConfigContainer> activatedTask;

    public ActivationContinuation(RemoteConfig config, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activatedTask) {
        this.config = config;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        // isSuccessful is checked before getResult because getResult throws on a failed task; a
        // failed or empty fetch leaves the activated values as they are.
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedTask.getResult();
        // A failed read of the activated values counts as none, so any successful fetch then wins.
        // Example: activated fetchTime 100 with fetched 100 gives false, since equal is not newer;
        // fetched 101 gives true.
        ConfigContainer activated = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (activated != null && activated.fetchTime >= fetched.fetchTime) {
            return Tasks.forResult(false);
        }
        config.activatedConfigs.put(fetched);
        return Tasks.forResult(true);
    }
}
