package strapi;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

/**
 * Holds the Koin module built from StrapiModuleDefinition, with createdAtStart false.
 */
public final class StrapiModuleKt {
    public static final Module strapiModule = ModuleKt.module(false, StrapiModuleDefinition.INSTANCE);
}
