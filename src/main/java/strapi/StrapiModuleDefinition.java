package strapi;

import dj.m_2;

import dl.g_2;

import ej.t_2;

import qj.l_2;

import rj.i_2;
import rj.k_2;
import rj.y_2;

public final class StrapiModuleDefinition extends k_2 implements l_2 {
    public static final StrapiModuleDefinition INSTANCE = new StrapiModuleDefinition();

    public StrapiModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        un.a_2 module = (un.a_2) o;
        i_2.g(module, "$this$module");
        StrapiManagerFactory strapiManagerFactory = StrapiManagerFactory.INSTANCE;
        xn.a_2 rootScope = xn.a_2.e;
        wn.b_2 qualifier = xn.a_2.f;
        t_2 emptyTypes = t_2.A;
        // Registered under the root scope qualifier with an empty list of extra types, so it
        // resolves only as StrapiManager.
        qn.a_2 beanDefinition = new qn.a_2<>(qualifier, y_2.a(StrapiManager.class), null, strapiManagerFactory, 1, emptyTypes);
        // Lookup key built from the bean class and the qualifier.
        String indexKey = g_2.h(beanDefinition.b, null, qualifier);
        // Single-instance factory, so every lookup shares one StrapiManager and its preferences.
        sn.c_2 singleInstanceFactory = new sn.c_2<>(beanDefinition);
        module.a(indexKey, singleInstanceFactory, false);
        if (module.a) {
            module.b.add(singleInstanceFactory);
        }
        return m_2.a;
    }
}
