package app.executor;

/**
 * A source of the executors that tasks run on: the main-thread one and a serial background one.
 */
public interface TaskExecutorSource {
}
