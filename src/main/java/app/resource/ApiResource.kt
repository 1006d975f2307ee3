package app.resource

import result.ApiResult

/**
 * What a repository flow hands to the UI: loading, the data, or an error with an optional code.
 * Each state is also the ApiResult state of the same name, the Java note observers' name.
 */
sealed interface ApiResource<T> {
    class Loading<T> : ApiResult.Loading<T>(), ApiResource<T>

    data class Success<T>(@JvmField val data: T) : ApiResult.Success<T>(data), ApiResource<T>

    data class Error<T>(@JvmField val code: Int?, @JvmField val message: String?) : ApiResult.Error<T>(code, message), ApiResource<T>
}
