package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import bc.c_2;

/**
 * Unlike GetWifiExecuteOperationResponse, this class holds status as a long.
 */
public class ExecuteOperationResponse {
    @c_2("operationName")
    private String operationName;

    @c_2("status")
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
