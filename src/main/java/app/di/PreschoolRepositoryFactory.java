/*
 * Supplies PreschoolRepository to Koin. Each invoke fetches a PreschoolRemoteDataSource by class
 * from the scope it receives, which builds a new one through PreschoolRemoteDataSourceFactory, and
 * wraps it in a new repository.
 */
package app.di;

import preschool.PreschoolRemoteDataSource;
import preschoolrepository.PreschoolRepository;

public final class PreschoolRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final PreschoolRepositoryFactory INSTANCE = new PreschoolRepositoryFactory();

   public PreschoolRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      // The cast on the get result holds because the entry is keyed by PreschoolRemoteDataSource's
      // own class, with no secondary types.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Builds a new repository on every call. Its PreschoolRemoteDataSource is taken from the
      // scope argument by class.
      return new PreschoolRepository((PreschoolRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreschoolRemoteDataSource.class), null, null));
   }
}
