/*
 * Turns one request's states into callbacks registered by chained onError, onLoading and onSuccess
 * calls, each of which returns this; a callback never set is skipped.
 */
package dialogs

import androidx.lifecycle.Observer
import app.resource.ApiResource

/**
 * Observer of one request's ApiResource (of any data type) that hands each state to its own callback. With
 * reportLoadingEnd, a result (success or error) also calls onLoading(false) first, so a loading
 * indicator shown on Loading is closed whatever the outcome.
 */
class FlowConfigAction(private val reportLoadingEnd: Boolean) : Observer<ApiResource<*>> {
    /**
     * Each setter replaces its earlier action, so only the last registration of each kind runs.
     */
    private var errorAction: ((ApiResource.Error<*>?) -> Unit)? = null
    private var loadingAction: ((Boolean) -> Unit)? = null
    private var successAction: ((Any?) -> Unit)? = null

    fun onError(action: (ApiResource.Error<*>?) -> Unit) = apply { errorAction = action }

    fun onLoading(action: (Boolean) -> Unit) = apply { loadingAction = action }

    fun onSuccess(action: (Any?) -> Unit) = apply { successAction = action }

    /**
     * With reportLoadingEnd false, Loading then Success calls onLoading(true) and then onSuccess
     * only, so hiding the indicator is left to the success callback.
     */
    override fun onChanged(value: ApiResource<*>) {
        when (value) {
            is ApiResource.Loading -> loadingAction?.invoke(true)
            is ApiResource.Success -> {
                if (reportLoadingEnd) loadingAction?.invoke(false)
                // The data arrives untyped as Any?, so the callback casts it to the request's
                // type.
                successAction?.invoke(value.data)
            }
            is ApiResource.Error -> {
                if (reportLoadingEnd) loadingAction?.invoke(false)
                errorAction?.invoke(value)
            }
        }
    }
}
