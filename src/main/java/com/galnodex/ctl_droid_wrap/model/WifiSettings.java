package com.galnodex.ctl_droid_wrap.model;

/** A Wi-Fi network's name and password, as the self-install screens show them to copy. */
public class WifiSettings {
    private String networkName;
    private String password;

    /**
     * Leaves both fields null, so isValid is false until they hold text.
     */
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

    /** The same as getNetworkName (the self-install's name for it). */
    public String getSsid() {
        return getNetworkName();
    }

    /** Both the network name and its password are set, so the app can join the network itself. */
    public boolean isValid() {
        // Both values must be non-null and non-empty. An empty string for either counts as
        // missing.
        return getNetworkName() != null && !getNetworkName().isEmpty() && getPassword() != null && !getPassword().isEmpty();
    }
}
