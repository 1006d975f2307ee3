/*
 * Builds ChildcareRepository for Koin. AppModuleDefinition registers INSTANCE under that class,
 * and each request runs invoke, which fetches a ChildcareRemoteDataSource from the calling scope
 * and builds one repository around it.
 */
package app.di;

import data.childcare.ChildcareRepository;
import childcare.datasource.ChildcareRemoteDataSource;

public final class ChildcareRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final ChildcareRepositoryFactory INSTANCE = new ChildcareRepositoryFactory();

   public ChildcareRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      // The get below passes a null name and null parameters, which matches the unnamed
      // ChildcareRemoteDataSource entry and gives its factory no arguments.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // Builds a new repository on every call. Its ChildcareRemoteDataSource is taken from the
      // scope argument by class.
      return new ChildcareRepository((ChildcareRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChildcareRemoteDataSource.class), null, null));
   }
}
