/*
 * Wraps an int code, a message and a cause into an immutable ErrorValue, and returns it typed as
 * Object so callers pass it on without depending on its type.
 */
package shared;

/** Makes the error value handed to a ResponseSender. */
public final class ErrorFactory {
    public static Object create(int code, Object message, Object cause) {
        return new ErrorValue(code, message, cause);
    }

    /** An error code with its message and cause. */
    public static final class ErrorValue {
        public final int code;
        public final Object message;
        public final Object cause;

        /**
         * Package-private, so code outside shared gets values only through create.
         */
        ErrorValue(int code, Object message, Object cause) {
            this.code = code;
            this.message = message;
            this.cause = cause;
        }
    }
}
