package di.modules;

public final class AppModule {
    /**
     * Built once, when the class is initialised, from AppModuleDefinition.
     */
    public static final un.a_2 appModule = dd.b_2.L(false, AppModuleDefinition.INSTANCE, 1);
}
