/*
 * Lets a service method declared to return ApiResponse<X> deliver every outcome, network failures
 * included, as a successful Retrofit response holding an ApiResponse. get picks the matching
 * return types, the adapter makes Retrofit parse the body as X, and ApiResponseCall sorts each
 * result by status code.
 */
package app.api

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets service methods return [ApiResponse]: a response whose code is in
 * [ApiConstants.successRange] becomes [ApiResponse.Success], any other response [ApiFailureError],
 * and a call that fails before a response (I/O, parsing) [ApiFailureException].
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Retrofit presents a suspend function's result as Call<...>. Any other shape returns
        // null, so Retrofit asks the next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        // A raw ApiResponse without a type argument is declined as well, since its body type could
        // not be known.
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        // For example, a suspend function returning ApiResponse<Foo> arrives here as
        // Call<ApiResponse<Foo>>, and Foo becomes bodyType.
        return ApiResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
    }

    private class ApiResponseCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Call<ApiResponse<T>>> {
        /**
         * Reporting bodyType makes the converter parse the raw body as X, not as ApiResponse.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
    }

    private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Response.success wraps the ApiResponse in a 200-coded outer response, so
                    // onResponse always runs, even for an error status.
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Transport and conversion failures become values too, so awaiting the call
                    // never throws them.
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiFailureException(t)))
                }
            })
        }

        /**
         * Every Throwable is caught, so a synchronous call never throws either.
         */
        override fun execute(): Response<ApiResponse<T>> = try {
            Response.success(toApiResponse(delegate.execute()))
        } catch (t: Throwable) {
            Response.success(ApiFailureException(t))
        }

        private fun toApiResponse(response: Response<T>): ApiResponse<T> =
            if (response.code() in ApiConstants.successRange) ApiResponse.Success(response) else ApiFailureError(response)

        /**
         * Cloning the delegate keeps the clone wrapped, so a retried call still yields
         * ApiResponse.
         */
        override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
