/*
 * Koin module filled by ViewModelModuleDefinition when this class loads.
 */
package app.di.modules;

import org.koin.dsl.ModuleKt;

public final class ViewModelModule {
    public static final org.koin.core.module.Module viewModelModule = ModuleKt.module(false, ViewModelModuleDefinition.INSTANCE);
}
