/*
 * A mutable holder for one Wi-Fi network's name, password, network type and encryption mode. Every
 * field starts null and each setter only stores its argument. WifiInfoResponse's networks list
 * maps each band name to a list of these.
 */
package com.galnodex.ctl_droid_wrap.model;

/** One Wi-Fi network (SSID) of a band as the Wi-Fi info reply lists it. */
public class SsidModel {
    private String ssid;
    private String password;
    private String networkType;
    private String encryptionMode;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getEncryptionMode() {
        return encryptionMode;
    }

    public void setEncryptionMode(String encryptionMode) {
        this.encryptionMode = encryptionMode;
    }
}
