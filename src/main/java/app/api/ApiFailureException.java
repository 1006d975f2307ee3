/*
 * Wraps a Throwable raised while making a call as a failed ApiResponse, keeping its localized
 * message for display.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failed [ApiResponse] caused by an internal exception rather than a response from the API server.
 */
public final class ApiFailureException<T> extends ApiResponse<T> {

    public final Throwable exception;

    public ApiFailureException(Throwable exception) {
        super(null);
        // A null exception is rejected with NullPointerException before the message is read from
        // it.
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
        // The message is captured once here; it is null when the throwable carries none, and
        // toString then shows "null".
        this.message = this.exception.getLocalizedMessage();
    }

    public final String message;

    /**
     * Equality and hashCode follow the wrapped throwable only; the message comes from it, so it is
     * left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ApiFailureException)) {
                return false;
            } else {
                ApiFailureException that = (ApiFailureException) o;
                if (!Intrinsics.areEqual(this.exception, that.exception)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.exception != null ? this.exception.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Only the message is printed, not the exception's type or stack trace.
        return new StringBuilder("[ApiResponse.Failure.Exception](message=").append(this.message).append(')').toString();
    }
}
