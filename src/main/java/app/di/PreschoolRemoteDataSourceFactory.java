/*
 * Koin factory for PreschoolRemoteDataSource. AppModuleDefinition binds INSTANCE to that class,
 * and each lookup, including the one in PreschoolRepositoryFactory, runs invoke for a new instance
 * with no dependencies.
 */
package app.di;

import preschool.PreschoolRemoteDataSource;

public final class PreschoolRemoteDataSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final PreschoolRemoteDataSourceFactory INSTANCE = new PreschoolRemoteDataSourceFactory();

   public PreschoolRemoteDataSourceFactory() {
      // Arity 2 tells the Kotlin Lambda base that invoke takes the scope and the parameters
      // holder.
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Returns a new data source on every call. The parameters argument is cast but otherwise
      // unused.
      return new PreschoolRemoteDataSource();
   }
}
