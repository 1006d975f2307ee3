package app.di;

import childcare.datasource.ChildcareRemoteDataSource;

public final class ChildcareRemoteDataSourceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final ChildcareRemoteDataSourceFactory INSTANCE = new ChildcareRemoteDataSourceFactory();

   public ChildcareRemoteDataSourceFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope $this$factory = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      // Returns a new data source on every call. A wrong argument type fails at the casts above
      // with ClassCastException.
      return new ChildcareRemoteDataSource();
   }
}
