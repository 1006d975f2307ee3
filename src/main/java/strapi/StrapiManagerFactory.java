package strapi;

import bk.u0_2;

import qj.p_2;

import rj.i_2;
import rj.k_2;

/**
 * Koin single-definition body. It builds one StrapiManager from the context resolved in the scope
 * and ignores the parameters.
 */
public final class StrapiManagerFactory extends k_2 implements p_2 {
    public static final StrapiManagerFactory INSTANCE = new StrapiManagerFactory();

    public StrapiManagerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        yn.a_2 scope = (yn.a_2) o;
        vn.a_2 parametersHolder = (vn.a_2) o1;
        i_2.g(scope, "$this$single");
        i_2.g(parametersHolder, "it");
        return new StrapiManager(u0_2.j(scope));
    }
}
