/*
 * Holds a shared default Status built with code 0 and the name DEFAULT.
 */
package app.security;

import app.coroutine.Status;

public final class StatusCodes {
    public static final Status DEFAULT = new Status(0, "DEFAULT");
}
