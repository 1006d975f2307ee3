/*
 * Keeps one LogManager, created eagerly when the class loads and returned by every getInstance
 * call.
 */
package app.logging;

/** The shared logger. */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }
}
