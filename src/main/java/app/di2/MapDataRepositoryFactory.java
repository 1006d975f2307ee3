package app.di2;

import app.mapdata.MapDataRemoteDataSource;
import maprepository.MapDataRepository;

public final class MapDataRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final MapDataRepositoryFactory INSTANCE = new MapDataRepositoryFactory();

   public MapDataRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its MapDataRemoteDataSource is taken from the scope
      // argument by class.
      return new MapDataRepository((MapDataRemoteDataSource) $this$factory.a(rj.y_2.a(MapDataRemoteDataSource.class), null, null));
   }
}
