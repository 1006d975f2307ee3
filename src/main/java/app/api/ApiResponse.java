/*
 * Base type for call results: Success is nested here, and the failure types ApiFailureError and
 * ApiFailureException extend it. A Success keeps the retrofit response and resolves its status
 * once in the constructor. It reads the body lazily, only when getDataValue or toString asks for
 * it, and throws EmptyBodyException when there is no body.
 */
package app.api;

import retrofit2.Response;

import kotlin.Lazy;

import exceptions.EmptyBodyException;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResponse<T> {

    /**
     * The marker carries no data; subclasses pass null to it.
     */
    public ApiResponse(DefaultConstructorMarker marker) {}

    public ApiResponse() {}

    public static final class Success<T> extends ApiResponse<T> {
        public final Response<T> data;
        public final int statusCode;
        // Reads the body on first access and fails when the response has none.
        public final Lazy lazyData = LazyKt.lazy(new Function0<T>() {
            @Override
            public final T invoke() {
                // Any throwable from reading the body, EmptyBodyException included, is rethrown
                // unchanged through sneakyThrow rather than wrapped.
                try {
                    T body = Success.this.data.body();
                    if (body == null) {
                        throw new EmptyBodyException(HttpStatusUtils.httpCode(Success.this.statusCode), null);
                    }

                    return body;
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            // The cast to E is erased at runtime, so the original object is thrown while the
            // compiler treats it as unchecked; the declared RuntimeException is never actually
            // returned.
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        });

        /**
         * Resolves statusCode the same way as ApiFailureError, e.g. raw 200 gives status 6 and an
         * unlisted code gives 1; the EmptyBodyException reports httpCode of this status, so an
         * unlisted code reports 0.
         */
        public Success(Response<T> data) {
            super(null);
            this.data = data;
            int[] httpStatuses = HttpStatusUtils.allHttpStatusCodes();
            int matchingStatus = 0;

            // Finds the status whose HTTP code matches the raw response; 1 (Unknown) when none does.
            for (int status : httpStatuses) {
                if (HttpStatusUtils.httpCode(status) == data.raw().code()) {
                    matchingStatus = status;
                    break;
                }
            }

            int statusCodeValue = matchingStatus != 0 ? matchingStatus : 1;
            this.statusCode = statusCodeValue;
            Intrinsics.checkNotNullExpressionValue(data.raw().headers(), "response.headers()");
            Intrinsics.checkNotNullExpressionValue(data.raw(), "response.raw()");
        }

        /**
         * The first call runs the lazy reader. Kotlin's lazy is synchronized by default, so
         * concurrent callers share one read. A thrown exception is not stored, so a later call
         * tries the read again.
         */
        public final T getDataValue() {
            return (T) lazyData.getValue();
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (!(o instanceof Success)) {
                    return false;
                } else {
                    Success that = (Success) o;
                    if (!Intrinsics.areEqual(this.data, that.data)) {
                        return false;
                    }
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            return this.data != null ? this.data.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Reading the body here means toString throws for a response without one instead of
            // printing.
            return new StringBuilder("[ApiResponse.Success](data=").append(this.getDataValue())
                    .append(')').toString();
        }
    }
}
