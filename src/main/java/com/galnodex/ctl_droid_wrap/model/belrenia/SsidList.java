/*
 * Describes one Wi-Fi network as an SSID, a name, a wireless key and an encryption type, each
 * mapped by @SerializedName to a capitalised JSON key such as SSIDName.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

public class SsidList {

    @SerializedName("SSID")
    private String sSID;
    /**
     * The name, key and type start as empty strings, so they stay non-null when Gson finds no key
     * for them, while sSID starts null.
     */
    @SerializedName("SSIDName")
    private String sSIDName = "";
    @SerializedName("WirelessKey")
    private String wirelessKey = "";
    @SerializedName("EncryptionType")
    private String encryptionType = "";

    public String getEncryptionType() {
        return encryptionType;
    }

    public String getSSIDName() {
        return sSIDName;
    }

    public String getWirelessKey() {
        return wirelessKey;
    }

    public String getsSID() {
        return sSID;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setWirelessKey(String wirelessKey) {
        this.wirelessKey = wirelessKey;
    }

    public void setsSID(String sSID) {
        this.sSID = sSID;
    }

    public void setsSIDName(String sSIDName) {
        this.sSIDName = sSIDName;
    }

    @Override
    public String toString() {
        // Prints all four fields in declaration order; a fresh instance prints sSID='null'
        // followed by empty quotes for the other three.
        return "SsidList{" +
                "sSID='" + sSID + '\'' +
                ", sSIDName='" + sSIDName + '\'' +
                ", wirelessKey='" + wirelessKey + '\'' +
                ", encryptionType='" + encryptionType + '\'' +
                '}';
    }
}
