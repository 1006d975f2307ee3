/*
 * Exposes the Koin module holding the Database singleton, built once when this class initializes.
 */
package app.di;

public final class DataModules {

   public static final org.koin.core.module.Module dataModule;

   static {
      dataModule = org.koin.dsl.ModuleKt.module(false, DataModuleConfig.INSTANCE);
   }

}
