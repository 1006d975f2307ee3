/*
 * Holds the app's Koin module, built once at class initialization by passing AppModuleDefinition's
 * function to ModuleFactory.
 */
package app.di;

import app.core.extension.ModuleFactory;

public final class AppModules {
   public static final org.koin.core.module.Module appModule;

   static {
      kotlin.jvm.functions.Function1 definition = AppModuleDefinition.INSTANCE;
      appModule = ModuleFactory.createModule(false, definition, 1);
   }
}
