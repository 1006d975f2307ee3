package di.modules;

import co.e_2;
import co.g_2;
import co.q_2;
import co.u_2;
import co.z_2;

import eh.d0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import qj.p_2;

import rj.k_2;
import rj.y_2;

import tm.t_2;
import tm.x_2;

public final class RetrofitProvider extends k_2 implements p_2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    // Builds the Retrofit instance from the Moshi and OkHttp singletons.
    @Override
    public Object invoke(Object scope, Object parameters) {
        // scope must resolve both a d0_2 and an x_2, or this call fails.
        yn.a_2 koinScope = (yn.a_2) scope;
        d0_2 moshi = (d0_2) koinScope.a(y_2.a(d0_2.class), null, null);
        x_2 client = (x_2) koinScope.a(y_2.a(x_2.class), null, null);
        u_2 platform = u_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        t_2.a_2 urlBuilder = new t_2.a_2();
        urlBuilder.f(null, "https://www.google.com");
        t_2 baseUrl = urlBuilder.b();
        List<String> pathSegments = baseUrl.g;
        // Rejects a base URL whose last path segment is non-empty, that is, one without a trailing
        // slash. This happens before any factory is added.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new do_.a_2(moshi, false, false, false));
        callAdapterFactories.add(new ch.d_2(null));
        Executor callbackExecutor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        g_2 defaultCallAdapterFactory = new g_2(callbackExecutor);
        allCallAdapterFactories.addAll(platform.a
                ? Arrays.asList(new co.c_2.a_2[]{e_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity is the user converters plus co.a_2, plus one when platform.a is set. For
        // example, 1 converter with the flag set gives 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // co.a_2 is always first, ahead of the Moshi converter. q_2.a is last, and only when
        // platform.a is set.
        allConverterFactories.add(new co.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
        // Both factory lists are wrapped as unmodifiable.
        return new z_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
    }

    public RetrofitProvider() {
        super(2);
    }
}
