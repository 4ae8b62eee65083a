package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import bc.c_2;

/**
 * One device entry in an add or remove request. The action string is sent exactly as given.
 */
public class DeviceRequest {
    public DeviceRequest(String action, String deviceId) {
        this.action = action;
        this.deviceId = deviceId;
    }

    @c_2("action")
    String action;

    @c_2("deviceId")
    String deviceId;
}
