/*
 * Supplies a Koin definition lambda for ChildcareRemoteDataSource. invoke casts its two arguments
 * to the receiving Scope and the ParametersHolder and rejects either one being null. It then
 * returns a fresh instance on every call, reading neither argument.
 */
package app.di;

import childcare.datasource.ChildcareRemoteDataSource;

public final class ChildcareRemoteDataSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final ChildcareRemoteDataSourceFactory INSTANCE = new ChildcareRemoteDataSourceFactory();

   public ChildcareRemoteDataSourceFactory() {
      // The arity of 2 matches the two-argument invoke below.
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      return new ChildcareRemoteDataSource();
   }
}
