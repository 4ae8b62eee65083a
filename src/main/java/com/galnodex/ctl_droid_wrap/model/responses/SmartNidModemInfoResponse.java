/*
 * Response holding a device's model name, serial number and SSID. Each is a string that Gson maps
 * from the matching key, on top of the shared CommonNetworkApiAttributes fields.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

public class SmartNidModemInfoResponse extends CommonNetworkApiAttributes {

    @Expose
    @SerializedName("modelName")
    private String modelName;

    @Expose
    @SerializedName("serialNumber")
    private String serialNumber;

    /**
     * The SSID stays as sent, with no length or character checks, and a missing key leaves it
     * null.
     */
    @Expose
    @SerializedName("ssid")
    private String ssid;

    public String getModelName() {
        return modelName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSsid() {
        return ssid;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
