package app.api

import exceptions.EmptyBodyException

/**
 * The body of a successful response; null for a failure or a success without a body.
 */
fun <T> ApiResponse<T>.bodyOrNull(): T? =
    if (this is ApiResponse.Success) {
        try {
            getDataValue()
        } catch (e: EmptyBodyException) {
            null
        }
    } else {
        null
    }
