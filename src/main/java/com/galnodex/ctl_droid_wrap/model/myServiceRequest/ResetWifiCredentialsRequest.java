package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import bc.c_2;

/**
 * Request body for resetting Wi-Fi credentials. operationParams is nested as an object under
 * "operationParams" and is not flattened.
 */
public class ResetWifiCredentialsRequest {
    @c_2("wtn")
    private String wtn;
    @c_2("operationParams")
    private OperationParams operationParams;

    @c_2("uniqueID")
    private String uniqueID;

    public OperationParams getOperationParams() {
        return operationParams;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String getWtn() {
        return wtn;
    }

    public void setOperationParams(OperationParams operationParams) {
        this.operationParams = operationParams;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
