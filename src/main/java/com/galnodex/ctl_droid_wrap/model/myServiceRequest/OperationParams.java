/*
 * Gson object of Wi-Fi settings nested in a credential reset request: wireless key, SSID,
 * encryption type and SSID name, each sent under its capitalized annotated key.
 */
package com.galnodex.ctl_droid_wrap.model.myServiceRequest;

import com.google.gson.annotations.SerializedName;

public class OperationParams {
    @SerializedName("WirelessKey")
    private String WirelessKey;
    /**
     * SSID and SSIDName are separate fields under separate keys; setting one leaves the other
     * unchanged.
     */
    @SerializedName("SSID")
    private String SSID;
    @SerializedName("EncryptionType")
    private String EncryptionType;
    @SerializedName("SSIDName")
    private String SSIDName;

    public String getEncryptionType() {
        return EncryptionType;
    }

    public String getSSID() {
        return SSID;
    }

    public String getSSIDName() {
        return SSIDName;
    }

    public String getWirelessKey() {
        return WirelessKey;
    }

    public void setEncryptionType(String encryptionType) {
        EncryptionType = encryptionType;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setSSIDName(String SSIDName) {
        this.SSIDName = SSIDName;
    }

    public void setWirelessKey(String wirelessKey) {
        WirelessKey = wirelessKey;
    }
}
