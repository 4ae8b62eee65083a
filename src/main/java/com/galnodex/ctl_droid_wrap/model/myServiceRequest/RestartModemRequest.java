/*
 * Gson request body carrying a wtn and a unique id, both set by the constructor and replaceable
 * through setters.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class RestartModemRequest {

    //Unique ID of the modem to restart.
    @SerializedName("uniqueID")
    private String uniqueID;

    @SerializedName("wtn")
    String wtn;

    /**
     * The parameter uniqueId fills the field uniqueID, which is serialized under the key uniqueID.
     */
    public RestartModemRequest(String wtn, String uniqueId) {
        this.wtn = wtn;
        this.uniqueID = uniqueId;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String getWtn() {
        return wtn;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
