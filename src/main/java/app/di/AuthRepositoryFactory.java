/*
 * Koin factory for AuthRepository, registered by AppModuleDefinition as a Factory entry. Each
 * invoke resolves an AccountRemoteDataSource from the scope it is given and wraps it in a new
 * repository.
 */
package app.di;

import account.AccountRemoteDataSource;
import auth.AuthRepository;

public final class AuthRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

   public AuthRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // The lookup below runs against this scope, so if no AccountRemoteDataSource entry matches,
      // the get fails and so does the whole build.
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Builds a new repository on every call. Its AccountRemoteDataSource is taken from the scope
      // argument by class.
      return new AuthRepository((AccountRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountRemoteDataSource.class), null, null));
   }
}
