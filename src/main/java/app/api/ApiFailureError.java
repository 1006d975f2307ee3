/*
 * Wraps an unsuccessful server response as a failed ApiResponse. At construction it turns the raw
 * numeric code into one of the int status values that HttpStatusUtils can name, which toString
 * then uses.
 */
package app.api;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failed [ApiResponse] that carries the error response returned by the API server.
 */
public final class ApiFailureError<T> extends ApiResponse<T> {
    public final Response<T> errorResponse;
    public final int statusCode;

    /**
     * Scans every listed status for the one whose httpCode equals the raw code, e.g. raw 404
     * resolves to status 29; the scan is linear and repeats on each construction.
     */
    public ApiFailureError(Response<T> errorResponse) {
        super(null);
        this.errorResponse = errorResponse;
        int[] httpStatuses = HttpStatusUtils.allHttpStatusCodes();
        int matchingStatus = 0;

        // Finds the status whose HTTP code matches the raw response; 1 (Unknown) when none does.
        for (int status : httpStatuses) {
            if (HttpStatusUtils.httpCode(status) == errorResponse.raw().code()) {
                matchingStatus = status;
                break;
            }
        }

        // 0 here means no status matched, e.g. a raw 419 has no entry, so statusCode falls back to
        // 1, which reasonPhrase names "Unknown".
        int statusCodeValue = matchingStatus != 0 ? matchingStatus : 1;
        this.statusCode = statusCodeValue;
        Intrinsics.checkNotNullExpressionValue(errorResponse.raw().headers(), "response.headers()");
        Intrinsics.checkNotNullExpressionValue(errorResponse.raw(), "response.raw()");
    }

    /**
     * Equality and hashCode use only errorResponse; statusCode is derived from it and adds
     * nothing.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ApiFailureError)) return false;
            ApiFailureError that = (ApiFailureError) o;
            if (!Intrinsics.areEqual(errorResponse, that.errorResponse)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return errorResponse != null ? errorResponse.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Renders, e.g., [ApiResponse.Failure.Error-NotFound](errorResponse=...) for a 404.
        return new StringBuilder("[ApiResponse.Failure.Error-")
                .append(HttpStatusUtils.reasonPhrase(statusCode)).append("](errorResponse=")
                .append(errorResponse).append(')').toString();
    }
}
