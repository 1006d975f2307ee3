package app.di2;

import app.daltenix.DalteNixRepository;
import app.data.daltenix.DalteNixRemoteDataSource;

public final class DalteNixRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final DalteNixRepositoryFactory INSTANCE = new DalteNixRepositoryFactory();

   public DalteNixRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its data source is taken from the scope argument by
      // DalteNixRemoteDataSource's class.
      return new DalteNixRepository((DalteNixRemoteDataSource) $this$factory.a(rj.y_2.a(DalteNixRemoteDataSource.class), null, null));
   }
}
