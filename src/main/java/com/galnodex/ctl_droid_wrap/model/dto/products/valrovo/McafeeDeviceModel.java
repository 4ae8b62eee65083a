/*
 * Gson fills the device's id, name, type, maker and paused flag from the keys in @SerializedName.
 * A missing string key leaves null.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

/**
 * A device of a security profile.
 */
public class McafeeDeviceModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("manufacturer")
    private String manufacturer;

    /**
     * A primitive, so a response without the paused key reads as false, the same as a device that
     * is not paused.
     */
    @SerializedName("paused")
    private boolean paused;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public boolean isPaused() {
        return paused;
    }
}
