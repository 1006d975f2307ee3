package app.di.modules;

import app.core.extension.ModuleFactory;

public final class ViewModelModule {
    /**
     * Built once when this class loads, from the single ViewModelModuleDefinition instance.
     */
    public static final un.a_2 viewModelModule = ModuleFactory.createModule(false, ViewModelModuleDefinition.INSTANCE, 1);
}
