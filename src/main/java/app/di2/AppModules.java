package app.di2;

import app.core.extension.ModuleFactory;

public final class AppModules {
   public static final un.a_2 appModule;

   static {
      qj.l_2 definition = AppModuleDefinition.INSTANCE;
      // Built once when the class is first initialized. Every entry comes from
      // AppModuleDefinition.
      appModule = ModuleFactory.createModule(false, definition, 1);
   }
}
