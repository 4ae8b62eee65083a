package com.galnodex.ctl_droid_wrap.model;

/** A Wi-Fi network's name and password, as the self-install screens show them to copy. */
public class WifiSettings {
    private String networkName;
    private String password;

    public WifiSettings() {
    }

    public WifiSettings(String networkName, String password) {
        this.networkName = networkName;
        this.password = password;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPassword() {
        return password;
    }
}
