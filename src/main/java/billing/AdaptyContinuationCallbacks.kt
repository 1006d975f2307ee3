/*
 * Bridges Adapty's callback API to coroutines. A suspending caller hands its Continuation to one
 * of these callbacks, and onResult resumes it with the value on success or makes the suspended
 * call throw Adapty's error on failure. The three subclasses only fix the result type for paywall,
 * product-list and profile requests.
 */
package billing

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended Adapty call with its value, or with its error as an exception.
 */
open class ContinuationCallback<T>(private val cont: Continuation<T>) : ResultCallback<T> {
    override fun onResult(result: AdaptyResult<T>) {
        when (result) {
            is AdaptyResult.Success -> cont.resume(result.value)
            is AdaptyResult.Error -> cont.resumeWithException(result.error)
        }
    }
}

class PaywallCallback(cont: Continuation<AdaptyPaywall>) : ContinuationCallback<AdaptyPaywall>(cont)

class ProductsCallback(cont: Continuation<List<AdaptyPaywallProduct>>) : ContinuationCallback<List<AdaptyPaywallProduct>>(cont)

class ProfileResultCallback(cont: Continuation<AdaptyProfile>) : ContinuationCallback<AdaptyProfile>(cont)
