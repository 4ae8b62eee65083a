/*
 * Exception that carries an integer code and an optional message beside an optional cause. Each
 * constructor sets only the parts it takes, so the code stays 0 and the message stays null
 * otherwise. setCode and setErrorCode write one field, and setMessage and setErrorMessage write
 * the other.
 */
package app.error;

public class ApiException extends Exception {
    private int code;
    private String message;

    public ApiException() {
    }

    public ApiException(int code) {
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(cause);
        this.code = code;
        this.message = message;
    }

    public ApiException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Returns only the stored message, null when none was set, whereas getMessage falls back to
     * the cause.
     */
    public String getErrorMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(int code) {
        this.code = code;
    }

    /**
     * The message set here or by a setter; without one, the cause's message as Exception gives it.
     */
    @Override
    public String getMessage() {
        return this.message != null ? this.message : super.getMessage();
    }
}
