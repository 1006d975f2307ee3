/*
 * Repository that passes subscription-info requests straight to the payment remote data source and
 * returns its Flow of ApiResource results without caching or mapping them.
 */
package subscription;

import billing.PaymentRemoteDataSource;

import kotlinx.coroutines.flow.Flow;

import app.resource.ApiResource;

import kotlin.jvm.internal.Intrinsics;


public final class SubscriptionRepository {
    private final PaymentRemoteDataSource remote;

    public SubscriptionRepository(PaymentRemoteDataSource paymentRemoteDataSource) {
        // A null data source fails here with an error naming "remote".
        Intrinsics.checkNotNullParameter(paymentRemoteDataSource, "remote");
        this.remote = paymentRemoteDataSource;
    }

    public final Flow<ApiResource<GetSubscriptionInfoResBody>> getSubscriptionInfo() {
        return this.remote.getSubscriptionInfo();
    }
}
