/*
 * Base for responses carrying an integer status code and an error; transient keeps the exception
 * out of Gson, which skips transient fields by default.
 */
package com.galnodex.ctl_droid_wrap.model;

import app.error.ApiException;

public class BaseResponse {

    public transient ApiException exception;
    public int statusCode;

    public void setException(ApiException exception) {
        this.exception = exception;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
