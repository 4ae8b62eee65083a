package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** The devices on one network of the modem ("SSID - band", or "Wired"), as the connected-devices list groups them. */
public class NetworkGroup {
    /**
     * "Wired" names the group of devices on a cable.
     */
    private String networkName;
    private List<ConnectedDevice> devices;

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public List<ConnectedDevice> getDevices() {
        return devices;
    }

    /**
     * devices stays null until this is called.
     */
    public void setDevices(List<ConnectedDevice> devices) {
        this.devices = devices;
    }
}
