package exceptions

/**
 * A successful response that carries no body; code is the HTTP status.
 */
class EmptyBodyException(val code: Int, message: String?) :
    RuntimeException(message ?: "The response body of HTTP $code is empty")
