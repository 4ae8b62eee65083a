package app.util;

import app.error.ApiException;

/**
 * Outcome of an operation: either a value or an error.
 */
public abstract class Result<T> {

    /**
     * The value may be null. A Success does not prove that a value exists.
     */
    public static final class Success<T> extends Result<T> {
        public T value;

        public Success(T value) {
            this.value = value;
        }
    }

    /**
     * Carries the ApiException that made the operation fail.
     */
    public static final class Failure<T> extends Result<T> {
        public ApiException error;

        public Failure(ApiException error) {
            this.error = error;
        }
    }
}
