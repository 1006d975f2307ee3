package app.di2;

import preschooldomain.PreschoolDomainDataSource;

public final class PreschoolDomainDataSourceFactory extends rj.k_2 implements qj.p_2 {
   public static final PreschoolDomainDataSourceFactory INSTANCE = new PreschoolDomainDataSourceFactory();

   public PreschoolDomainDataSourceFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Returns a new data source on every call. A wrong argument type fails at the casts above
      // with ClassCastException.
      return new PreschoolDomainDataSource();
   }
}
