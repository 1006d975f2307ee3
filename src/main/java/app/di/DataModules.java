package app.di;

public final class DataModules {

   public static final un.a_2 dataModule;

   static {
      // Built once, when the class loads, from DataModuleConfig.INSTANCE.
      dataModule = dd.b_2.L(false, DataModuleConfig.INSTANCE, 1);
   }

}
