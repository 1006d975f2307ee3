package app.security;

import app.coroutine.Status2;

public interface StatusFactoryProvider {
    Status2 createStatus(Context context, String key, String value);
}
