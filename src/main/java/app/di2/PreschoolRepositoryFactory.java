package app.di2;

import preschool.PreschoolRemoteDataSource;
import preschoolrepository.PreschoolRepository;

public final class PreschoolRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final PreschoolRepositoryFactory INSTANCE = new PreschoolRepositoryFactory();

   public PreschoolRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its PreschoolRemoteDataSource is taken from the
      // scope argument by class.
      return new PreschoolRepository((PreschoolRemoteDataSource) $this$factory.a(rj.y_2.a(PreschoolRemoteDataSource.class), null, null));
   }
}
