package strapi;

import app.core.extension.b_2;

import un.a_2;

public final class StrapiModuleKt {
    /**
     * Koin module that holds the StrapiManager singleton declared by StrapiModuleDefinition.
     */
    public static final a_2 strapiModule = b_2.L(false, StrapiModuleDefinition.INSTANCE, 1);
}
