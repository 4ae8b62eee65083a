/*
 * Holds six text fields, each read and replaced only through its own getter and setter, with no
 * checks or conversions between them.
 */
package com.galnodex.ctl_droid_wrap.model;

/**
 * The status block the back end returns with its answers ("status", "message", "code", "error",
 * "errorCode", "result"), read with Gson.
 */
public class ApiResponse {

    /**
     * None of the fields has an initializer, so any field the answer leaves out reads back as
     * null, and callers should check for null before comparing.
     */
    private String status;
    private String message;
    private String code;
    private String error;
    /**
     * Both code and errorCode are kept as text, so numeric codes compare as strings; for example,
     * "0" and "00" are different values.
     */
    private String errorCode;
    private String result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
