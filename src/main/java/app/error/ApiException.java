package app.error;

/**
 * Carries an optional numeric code and message; both stay at their defaults (0 and null) unless a
 * constructor or setter supplies them.
 */
public class ApiException extends Exception {
    private int code;
    private String message;

    public ApiException() {
    }

    public ApiException(int i) {
        this.code = i;
    }

    public ApiException(int i, String str, Throwable th) {
        super(th);
        this.code = i;
        this.message = str;
    }

    public ApiException(int i, Throwable th) {
        super(th);
        this.code = i;
    }

    public ApiException(Throwable th) {
        super(th);
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns only the message set here or by the setter, not the cause's message, so it can be
     * null.
     */
    public String getErrorMessage() {
        return this.message;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setErrorMessage(String str) {
        this.message = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setErrorCode(int i) {
        this.code = i;
    }

    /**
     * The message set here or by a setter; without one, the cause's message as Exception gives it.
     */
    @Override
    public String getMessage() {
        return this.message != null ? this.message : super.getMessage();
    }
}
