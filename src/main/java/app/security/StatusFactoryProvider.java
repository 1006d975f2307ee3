package app.security;

import app.coroutine.Status2;

public interface StatusFactoryProvider {
    Status2 createStatus(StatusContext context, String key, String value);
}
