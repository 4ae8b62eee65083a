/*
 * Root of the Wi-Fi operation reply that Gson fills as a tree. Each ResultCollection in the list
 * pairs a CollectionName with TabularResults, and each TabularResults holds its rows as
 * SSIDDetailsDto records. A caller walks resultCollection, then tabularResults, then rows to reach
 * the SSID data.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.WiFi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetWifiExecuteOperationResponse {

    @SerializedName("operationName")
    private String operationName;

    /**
     * The singular JSON key "resultCollection" fills this whole list. When the key is missing the
     * field stays null, so callers must check for null before they iterate.
     */
    @SerializedName("resultCollection")
    private ArrayList<ResultCollection> resultCollections;

    /**
     * An int here, while ExecuteOperationResponse keeps its status as a long. A missing key leaves
     * 0.
     */
    @SerializedName("status")
    private int status;

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    /**
     * This getter and setSetResultConnections below read and write the resultCollections field.
     */
    public ArrayList<ResultCollection> getResultConnections() {
        return resultCollections;
    }

    public void setResultConnections(ArrayList<ResultCollection> resultCollections) {
        this.resultCollections = resultCollections;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
