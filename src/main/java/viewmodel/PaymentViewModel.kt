/*
 * Loads subscription plans from the injected SubscriptionRepository and republishes each emitted
 * ApiResource on productsState, a read-only view of the private LiveData.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.ApiResource
import koin.KoinViewModel
import org.koin.core.component.inject
import subscription.SubscriptionRepository
import subscription.GetSubscriptionInfoResBody

/**
 * The subscription plans offered on the payment screen.
 */
class PaymentViewModel : KoinViewModel() {
    private val repository: SubscriptionRepository by inject()

    private val products = MutableLiveData<ApiResource<GetSubscriptionInfoResBody>>()
    val productsState: LiveData<ApiResource<GetSubscriptionInfoResBody>> = products

    /** Suspends until the plans are loaded; every state goes to [productsState]. */
    suspend fun fetchProducts() {
        // LiveData.setValue must run on the main thread, so fetchProducts has to be called from a
        // main-dispatcher coroutine. It returns only when the repository's flow completes.
        repository.getSubscriptionInfo().collect { products.value = it }
    }
}
