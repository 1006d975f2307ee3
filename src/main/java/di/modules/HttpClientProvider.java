package di.modules;

import android.app.Application;

import app.network.NetworkCheckInterceptor;

import i7.f5_2;

import java.util.concurrent.TimeUnit;

import qj.p_2;

import rj.k_2;
import rj.y_2;

import tm.x_2;

public final class HttpClientProvider extends k_2 implements p_2 {
    public static final HttpClientProvider INSTANCE = new HttpClientProvider();

    @Override
    public Object invoke(Object scope, Object parameters) {
        yn.a_2 koinScope = (yn.a_2) scope;
        Application application = (Application) koinScope.a(y_2.a(Application.class), null, null);
        // scope must resolve an Application, which NetworkCheckInterceptor needs.
        x_2.a_2 builder = new x_2.a_2();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // 120000 ms is two minutes. All three 120000L settings, including "timeout", share that
        // value.
        builder.c(120000L, unit);
        builder.z = um.c_2.b("timeout", 120000L, unit);
        builder.e(120000L, unit);
        builder.b = new jc.c_2(0, 5L, TimeUnit.MINUTES);
        builder.d(f5_2.n(tm.y_2.HTTP_1_1));
        fn.b_2 loggingInterceptor = new fn.b_2(null, 1);
        loggingInterceptor.b = 1;
        // Interceptors are added in this order: logging first, then the network check.
        builder.a(loggingInterceptor);
        builder.a(new NetworkCheckInterceptor(application));
        return new x_2(builder);
    }

    public HttpClientProvider() {
        super(2);
    }
}
