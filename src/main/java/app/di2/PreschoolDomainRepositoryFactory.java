package app.di2;

import preschooldomain.PreschoolDomainDataSource;
import preschooldomainrepository.PreschoolDomainRepository;

public final class PreschoolDomainRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final PreschoolDomainRepositoryFactory INSTANCE = new PreschoolDomainRepositoryFactory();

   public PreschoolDomainRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its PreschoolDomainDataSource is taken from the
      // scope argument by class, so that entry must be registered.
      return new PreschoolDomainRepository((PreschoolDomainDataSource) $this$factory.a(rj.y_2.a(PreschoolDomainDataSource.class), null, null));
   }
}
