/*
 * Makes a Status from a context plus a key string and a value string.
 */
package app.security;

import app.coroutine.Status;

public interface StatusFactoryProvider {
    Status createStatus(StatusContext context, String key, String value);
}
