/*
 * Gson target for one SSID row in a TabularResults table. It carries the radio frequency, the SSID
 * and its display name, the wireless key and the encryption type. All six values, including
 * Enable, are kept as strings.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

public class SSIDDetailsDto extends BaseResponse {

    /**
     * Enable is a string, not a boolean, so callers compare its text. A missing key leaves null.
     */
    @SerializedName("Enable")
    private String enable;

    @SerializedName("RadioFrequency")
    private String radioFrequency;

    /**
     * SSID and SSIDName are two separate wire keys, read through getsSID and getsSIDName.
     */
    @SerializedName("SSID")
    private String sSID;

    @SerializedName("SSIDName")
    private String sSIDName;

    /**
     * Held as plain text, exactly as received, with no transformation.
     */
    @SerializedName("WirelessKey")
    private String wirelessKey;

    @SerializedName("EncryptionType")
    private String encryptionType;


    public String getEnable() {
        return enable;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public String getRadioFrequency() {
        return radioFrequency;
    }

    public void setEnable(String value) {
        this.enable = value;
    }

    public void setEncryptionType(String value) {
        this.encryptionType = value;
    }

    public void setRadioFrequency(String value) {
        this.radioFrequency = value;
    }

    public String getWirelessKey() {
        return wirelessKey;
    }

    public String getsSID() {
        return sSID;
    }

    public String getsSIDName() {
        return sSIDName;
    }

    public void setWirelessKey(String value) {
        this.wirelessKey = value;
    }

    public void setsSID(String value) {
        this.sSID = value;
    }

    public void setsSIDName(String value) {
        this.sSIDName = value;
    }
}
