package app.util;

import app.error.ApiException;

/**
 * Outcome of a call: Success with its value, Error with a message, or Failure with the
 * ApiException that stopped it.
 */
public abstract class Resource<T> {

    /**
     * The value is stored as given; null is not rejected.
     */
    public static final class Success<T> extends Resource<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }

        public T getData() {
            return value;
        }
    }

    /**
     * Carries only text; use Failure to keep the ApiException.
     */
    public static final class Error<T> extends Resource<T> {
        public final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class Failure<T> extends Resource<T> {
        public final ApiException error;

        public Failure(ApiException error) {
            this.error = error;
        }

        public ApiException getError() {
            return error;
        }
    }
}
