/*
 * Gson request body naming a wtn, a profile id and the list of device actions for that profile,
 * each serialized under its annotated name.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddOrRemoveDeviceRequest {
    @SerializedName("wtn")
    String wtn;

    @SerializedName("profileid")
    String profileid;

    @SerializedName("devices")
    List<DeviceRequest> devices = new ArrayList<>();

    /**
     * A null argument replaces the empty default list and leaves devices null.
     */
    public AddOrRemoveDeviceRequest(String wtn, String profileid, List<DeviceRequest> devices) {
        this.wtn = wtn;
        this.profileid = profileid;
        this.devices = devices;
    }

    public void setDevices(List<DeviceRequest> devices) {
        this.devices = devices;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
