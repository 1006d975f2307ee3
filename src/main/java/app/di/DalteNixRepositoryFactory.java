/*
 * Builds DalteNixRepository for Koin, as used by AppModuleDefinition. Every invoke resolves a
 * DalteNixRemoteDataSource by class from the supplied scope and returns a new repository wrapping
 * it, so no repository instance is ever reused.
 */
package app.di;

import app.daltenix.DalteNixRepository;
import app.data.daltenix.DalteNixRemoteDataSource;

public final class DalteNixRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final DalteNixRepositoryFactory INSTANCE = new DalteNixRepositoryFactory();

   public DalteNixRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // The scope is where the dependency comes from. The parameters holder is checked for null
      // but never read.
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Builds a new repository on every call. Its data source is taken from the scope argument by
      // DalteNixRemoteDataSource's class.
      return new DalteNixRepository((DalteNixRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DalteNixRemoteDataSource.class), null, null));
   }
}
