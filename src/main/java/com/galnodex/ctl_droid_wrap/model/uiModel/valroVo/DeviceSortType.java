/*
 * Lists the four ways the device list can be sorted, each with a readable name returned by
 * getName.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public enum DeviceSortType {

    NETWORK_CONNECTION("Network Connection"),
    DEVICE_TYPE("Device Type"),
    DEVICE_STATUS("Device Status"),
    CONNECTION_STRENGTH("Connection Strength");

    private final String name;

    DeviceSortType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
