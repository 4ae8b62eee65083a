package com.galnodex.ctl_droid_wrap.model;

import java.util.Map;

/** The modem's connected devices by MAC address, with the request's error code (none or 1000 when listed). */
public abstract class DeviceListData {
    /**
     * DeviceList returns its field unchanged, so the map may be null.
     */
    public abstract Map<String, ConnectedDevice> getDevices();

    public abstract Integer getErrorCode();
}
