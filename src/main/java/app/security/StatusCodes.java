package app.security;

import app.coroutine.Status2;

public final class StatusCodes {
    public static final Status2 DEFAULT = new Status2(0, "DEFAULT");
}
