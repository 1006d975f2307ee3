/*
 * Loading carries nothing; Success and Error are data classes, so they compare by their data, or
 * by code and message.
 */
package app.resource

/**
 * What a repository flow hands to the UI: loading, the data, or an error with an optional code.
 */
sealed class ApiResource<T> {
    class Loading<T> : ApiResource<T>()

    data class Success<T>(@JvmField val data: T) : ApiResource<T>()

    data class Error<T>(@JvmField val code: Int?, @JvmField val message: String?) : ApiResource<T>()
}
