/*
 * Gson request body pairing a wtn and a unique id with a nested OperationParams holding Wi-Fi
 * settings; it is created empty and filled through setters.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class ResetWifiCredentialsRequest {
    @SerializedName("wtn")
    private String wtn;
    @SerializedName("operationParams")
    private OperationParams operationParams;

    @SerializedName("uniqueID")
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

    /**
     * Keeps the given object itself, so later changes to it appear when this request is
     * serialized.
     */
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
