package result;

/**
 * The note observers' (CallbackAdapter) name for app.resource.ApiResource: each of its states
 * (loading, the data, or an error with an optional code) extends the one here, so Java reads
 * data, code and message under either name.
 */
public abstract class ApiResult<T> {
    public static class Loading<T> extends ApiResult<T> {
    }

    public static class Success<T> extends ApiResult<T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }
    }

    public static class Error<T> extends ApiResult<T> {
        public final Integer code;
        public final String message;

        public Error(Integer code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
