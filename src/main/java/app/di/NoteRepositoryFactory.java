/*
 * Supplies NoteRepository to Koin, as registered by AppModuleDefinition. Each invoke makes two
 * class-keyed lookups on the given scope and passes both results, in constructor order, to a new
 * repository.
 */
package app.di;

import account.StrapiAccountRemoteDataSource;
import app.di.bindings.NoteRemoteDataSource;
import notes.NoteRepository;

public final class NoteRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final NoteRepositoryFactory INSTANCE = new NoteRepositoryFactory();

   public NoteRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      // NoteRemoteDataSource is fetched first, then StrapiAccountRemoteDataSource, and if the
      // first get throws the second never runs. Each get uses a null name and no parameters,
      // matching the unnamed entries.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Builds a new repository from two scope entries, NoteRemoteDataSource and
      // StrapiAccountRemoteDataSource. Both must be available or construction cannot proceed.
      return new NoteRepository((NoteRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NoteRemoteDataSource.class), null, null), (StrapiAccountRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StrapiAccountRemoteDataSource.class), null, null));
   }
}
