/*
 * Holds the Koin module built from AppModuleDefinition, with eager creation off.
 */
package di.modules;

public final class AppModule {
    public static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleKt.module(false, AppModuleDefinition.INSTANCE);
}
