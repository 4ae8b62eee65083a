/*
 * Gson target for a reply that carries only an operation name and a numeric status; callers read
 * both through the getters.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import com.google.gson.annotations.SerializedName;

public class ExecuteOperationResponse {
    @SerializedName("operationName")
    private String operationName;

    /**
     * A primitive long, so when the status key is missing it reads as 0, which cannot be told
     * apart from a status that really is 0.
     */
    @SerializedName("status")
    private long status;


    public String getOperationName() {
        return operationName;
    }

    public long getStatus() {
        return status;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public void setStatus(long status) {
        this.status = status;
    }
}
