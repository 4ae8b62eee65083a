/*
 * Maps an operation's name and numeric status from JSON via Gson.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Execute operation class for mapping json response to object
 */

public class ExecuteOperation {

    @Expose
    @SerializedName("operationName")
    private String operationName;

    /**
     * Boxed Integer, so a missing or JSON-null status stays null; unboxing it into an int without
     * a check would throw NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    public String getOperationName() {
        return operationName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
