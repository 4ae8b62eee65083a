package app.repository;

/**
 * A repository answer for the screens: SUCCESS with its data, or ERROR with a code and message.
 */
public class ApiResponse<T> {

    public ResponseStatus status;

    public T data;

    public int code;

    public String message;

    /**
     * success() leaves code and message as an earlier error() set them, so a reused instance keeps
     * them. Status is null until either method is called.
     */
    public ApiResponse<T> success(T data) {
        this.status = ResponseStatus.SUCCESS;
        this.data = data;
        return this;
    }

    public ApiResponse<T> error(T data, int code, String message) {
        this.status = ResponseStatus.ERROR;
        this.data = data;
        this.code = code;
        this.message = message;
        return this;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
