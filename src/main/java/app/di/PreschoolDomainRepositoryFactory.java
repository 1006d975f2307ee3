/*
 * Supplies a Koin definition lambda that builds a PreschoolDomainRepository. After casting and
 * null-checking its scope and parameter arguments, invoke asks the same scope for a
 * PreschoolDomainDataSource and passes it to the repository's constructor. A data source binding
 * must therefore be reachable from that scope whenever this definition runs.
 */
package app.di;

import preschooldomain.PreschoolDomainDataSource;
import preschooldomainrepository.PreschoolDomainRepository;

public final class PreschoolDomainRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final PreschoolDomainRepositoryFactory INSTANCE = new PreschoolDomainRepositoryFactory();

   public PreschoolDomainRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Passing null for both qualifier and parameters resolves the unqualified
      // PreschoolDomainDataSource binding, with no extra arguments.
      return new PreschoolDomainRepository((PreschoolDomainDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreschoolDomainDataSource.class), null, null));
   }
}
