/*
 * Supplies a Koin definition lambda that builds a SubscriptionRepository. invoke null-checks its
 * scope and parameter arguments, then resolves a PaymentRemoteDataSource from that scope and hands
 * it to the repository constructor. Every call returns a new repository around whatever the scope
 * provides.
 */
package app.di;

import billing.PaymentRemoteDataSource;
import subscription.SubscriptionRepository;

public final class SubscriptionRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final SubscriptionRepositoryFactory INSTANCE = new SubscriptionRepositoryFactory();

   public SubscriptionRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
      org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factoryScope, "$this$factory");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
      // A null qualifier and null parameters select the plain PaymentRemoteDataSource binding with
      // no extra arguments.
      return new SubscriptionRepository((PaymentRemoteDataSource) factoryScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentRemoteDataSource.class), null, null));
   }
}
