/*
 * Flow helper that emits an ApiResource.Error built from the given code and message.
 */
package extension

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error the app raises itself (not from a response), with its own code.
 */
suspend fun <T> FlowCollector<ApiResource<T>>.emitApiError(code: Int, message: String) {
    emit(ApiResource.Error(code, message))
}
