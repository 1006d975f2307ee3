package app.di2;

import data.childcare.ChildcareRepository;
import childcare.datasource.ChildcareRemoteDataSource;

public final class ChildcareRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final ChildcareRepositoryFactory INSTANCE = new ChildcareRepositoryFactory();

   public ChildcareRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its ChildcareRemoteDataSource is taken from the
      // scope argument by class.
      return new ChildcareRepository((ChildcareRemoteDataSource) $this$factory.a(rj.y_2.a(ChildcareRemoteDataSource.class), null, null));
   }
}
