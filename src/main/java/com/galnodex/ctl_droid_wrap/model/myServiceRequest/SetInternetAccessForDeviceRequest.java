/*
 * Gson request body setting whether one device's internet access is blocked, identified by device
 * id and serial number under a wtn; it is created empty and filled through setters.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class SetInternetAccessForDeviceRequest {
    @SerializedName("blocked")
    private boolean blocked;
    /**
     * The Java field device_id is sent under the key deviceId, so its getter and setter keep the
     * underscore name.
     */
    @SerializedName("deviceId")
    private String device_id;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("wtn")
    private String wtn;

    public String getDevice_id() {
        return device_id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getWtn() {
        return wtn;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
