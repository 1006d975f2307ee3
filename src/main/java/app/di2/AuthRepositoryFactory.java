package app.di2;

import account.AccountRemoteDataSource;
import auth.AuthRepository;

public final class AuthRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

   public AuthRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its AccountRemoteDataSource is taken from the scope
      // argument by class.
      return new AuthRepository((AccountRemoteDataSource) $this$factory.a(rj.y_2.a(AccountRemoteDataSource.class), null, null));
   }
}
