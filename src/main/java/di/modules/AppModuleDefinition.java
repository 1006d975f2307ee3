package di.modules;

import co.z_2;

import dj.m_2;

import dl.g_2;

import eh.d0_2;

import ej.t_2;

import qj.l_2;

import rj.k_2;
import rj.y_2;

import tm.x_2;

/**
 * Adds three root-scope definitions in the order Moshi, client, Retrofit, each with the same
 * steps.
 */
public final class AppModuleDefinition extends k_2 implements l_2 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    // Registers Moshi, OkHttpClient and Retrofit as singletons in the root scope.
    @Override
    public Object invoke(Object o) {
        un.a_2 module = (un.a_2) o;
        wn.b_2 rootScopeQualifier = xn.a_2.f;
        t_2 secondaryTypes = t_2.A;
        qn.a_2 moshiDefinition = new qn.a_2<>(rootScopeQualifier, y_2.a(d0_2.class), null, MoshiProvider.INSTANCE, 1,
                secondaryTypes);
        // The key is derived from the definition's type and the root qualifier. A second
        // definition for the same type yields the same key.
        String moshiKey = g_2.h(moshiDefinition.b, null, rootScopeQualifier);
        sn.c_2 moshiFactory = new sn.c_2<>(moshiDefinition);
        module.a(moshiKey, moshiFactory, false);
        // The factory goes into module.b only when module.a is set.
        if (module.a) {
            module.b.add(moshiFactory);
        }
        qn.a_2 clientDefinition = new qn.a_2<>(rootScopeQualifier, y_2.a(x_2.class), null,
                HttpClientProvider.INSTANCE, 1, secondaryTypes);
        String clientKey = g_2.h(clientDefinition.b, null, rootScopeQualifier);
        sn.c_2 clientFactory = new sn.c_2<>(clientDefinition);
        module.a(clientKey, clientFactory, false);
        if (module.a) {
            module.b.add(clientFactory);
        }
        qn.a_2 retrofitDefinition = new qn.a_2<>(rootScopeQualifier, y_2.a(z_2.class), null,
                RetrofitProvider.INSTANCE, 1, secondaryTypes);
        String retrofitKey = g_2.h(retrofitDefinition.b, null, rootScopeQualifier);
        sn.c_2 retrofitFactory = new sn.c_2<>(retrofitDefinition);
        module.a(retrofitKey, retrofitFactory, false);
        if (module.a) {
            module.b.add(retrofitFactory);
        }
        return m_2.a;
    }

    public AppModuleDefinition() {
        super(1);
    }
}
