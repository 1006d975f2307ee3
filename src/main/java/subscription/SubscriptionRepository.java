package subscription;

import billing.PaymentRemoteDataSource;

import mm.f_2;

import network.ApiResource;

import rj.i_2;

import subscription2.SubscriptionInfo;

/**
 * Hands subscription info straight through from the remote source. Nothing is cached or mapped
 * here.
 */
public final class SubscriptionRepository {
    private final PaymentRemoteDataSource remote;

    public SubscriptionRepository(PaymentRemoteDataSource paymentRemoteDataSource) {
        i_2.g(paymentRemoteDataSource, "remote");
        this.remote = paymentRemoteDataSource;
    }

    public final f_2<ApiResource<SubscriptionInfo>> getSubscriptionInfo() {
        return this.remote.getSubscriptionInfo();
    }
}
