package app.di2;

import billing.PaymentRemoteDataSource;
import subscription.SubscriptionRepository;

public final class SubscriptionRepositoryFactory extends rj.k_2 implements qj.p_2 {
   public static final SubscriptionRepositoryFactory INSTANCE = new SubscriptionRepositoryFactory();

   public SubscriptionRepositoryFactory() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      yn.a_2 $this$factory = (yn.a_2) scope;
      vn.a_2 it = (vn.a_2) parameters;
      rj.i_2.g($this$factory, "$this$factory");
      rj.i_2.g(it, "it");
      // Builds a new repository on every call. Its PaymentRemoteDataSource is taken from the scope
      // argument by class. Both arguments must match the casts.
      return new SubscriptionRepository((PaymentRemoteDataSource) $this$factory.a(rj.y_2.a(PaymentRemoteDataSource.class), null, null));
   }
}
