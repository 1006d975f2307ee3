package app.security;

import app.coroutine.Status;

public interface StatusFactoryProvider {
    Status createStatus(Context2 context, String key, String value);
}
