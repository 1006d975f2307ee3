package app.api

import exceptions.EmptyBodyException

/**
 * The body of a successful response; null for a failure or a success without a body.
 */
fun <T> ApiResponse<T>.bodyOrNull(): T? =
    if (this is ApiResponse.Success) {
        try {
            // Only EmptyBodyException becomes null here; any other exception from getDataValue
            // propagates.
            getDataValue()
        } catch (e: EmptyBodyException) {
            null
        }
    } else {
        null
    }

/**
 * The body of a successful response; a failure throws (the call's own exception, or an
 * HttpException for an error status), as does a success without a body.
 */
fun <T> ApiResponse<T>.unwrap(): T = when (this) {
    is ApiResponse.Success -> getDataValue()
    is ApiFailureException -> throw exception
    is ApiFailureError -> throw retrofit2.HttpException(errorResponse)
    else -> throw IllegalStateException(toString())
}
