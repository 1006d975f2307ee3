package app.di2;

import account.AccountRemoteDataSource;

public final class AccountRemoteDataSourceFactory extends rj.k_2 implements qj.p_2 {
   public static final AccountRemoteDataSourceFactory INSTANCE = new AccountRemoteDataSourceFactory();

   public AccountRemoteDataSourceFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Returns a new data source on every call. The parameters argument is cast but otherwise
      // unused.
      return new AccountRemoteDataSource();
   }
}
