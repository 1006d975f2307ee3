/*
 * Builds the OkHttpClient that the Koin singleton hands out. It gets the Application from the
 * calling scope, fixes the timeouts, pooling and protocol, and then adds two application
 * interceptors.
 */
package di.modules;

import android.app.Application;

import app.network.NetworkCheckInterceptor;

import java.util.concurrent.TimeUnit;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientProvider extends Lambda implements Function2 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override
    public Object invoke(Object scope, Object parameters) {
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) scope;
        // The scope must already be able to resolve an Application, or this lookup fails and no
        // client is built.
        Application application = (Application) koinScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Each of the three timeouts is 120000 ms, which is two minutes.
        builder.connectTimeout(120000L, unit);
        builder.readTimeout(120000L, unit);
        builder.writeTimeout(120000L, unit);
        // With a maximum of zero idle connections, no connection is kept for reuse once it goes
        // idle.
        builder.connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES));
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes traffic through without writing anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order they were added: logging first, then the
        // network check.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new NetworkCheckInterceptor(application));
        return builder.build();
    }

    public HttpClientProvider() {
        super(2);
    }
}
