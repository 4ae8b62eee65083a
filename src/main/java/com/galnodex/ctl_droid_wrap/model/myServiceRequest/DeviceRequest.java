/*
 * Gson element of a device list, pairing an action string with a device id; the constructor sets
 * both.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class DeviceRequest {
    public DeviceRequest(String action, String deviceId) {
        this.action = action;
        this.deviceId = deviceId;
    }

    @SerializedName("action")
    String action;

    @SerializedName("deviceId")
    String deviceId;
}
