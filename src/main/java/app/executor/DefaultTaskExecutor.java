/*
 * Supplies a SerialExecutor wrapping the given executor, and mainExecutor, which posts each
 * command to a Handler on the main looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import app.concurrent.SerialExecutor;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutorSource{
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutor taskExecutor;
    public DefaultTaskExecutor(Executor executor){
        taskExecutor = new SerialExecutor(executor);
    }
    // Runs submitted commands on the main thread
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // post only queues the command, so it runs later even when called from the main
            // thread.
            mainHandler.post(command);
        }
    };
}
