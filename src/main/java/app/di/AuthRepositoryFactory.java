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
      org.koin.core.scope.Scope $this$factory = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      // Builds a new repository on every call. Its AccountRemoteDataSource is taken from the scope
      // argument by class.
      return new AuthRepository((AccountRemoteDataSource) $this$factory.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountRemoteDataSource.class), null, null));
   }
}
