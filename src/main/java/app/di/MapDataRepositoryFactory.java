/*
 * Supplies MapDataRepository to Koin. Each invoke asks the given scope for a
 * MapDataRemoteDataSource by class, which runs MapDataRemoteDataSourceFactory, and wraps the
 * result in a new repository.
 */
package app.di;

import app.mapdata.MapDataRemoteDataSource;
import maprepository.MapDataRepository;

public final class MapDataRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final MapDataRepositoryFactory INSTANCE = new MapDataRepositoryFactory();

   public MapDataRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      // Example: one request for MapDataRepository yields two new objects, the repository and its
      // data source, because both entries are of Factory kind.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Builds a new repository on every call. Its MapDataRemoteDataSource is taken from the scope
      // argument by class.
      return new MapDataRepository((MapDataRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MapDataRemoteDataSource.class), null, null));
   }
}
