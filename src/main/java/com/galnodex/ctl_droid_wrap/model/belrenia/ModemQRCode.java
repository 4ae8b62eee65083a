/*
 * Holds a network name, encryption type, wireless key and qrCode flag, bound to JSON keys by
 * @SerializedName without @Expose. The constructors build one with just the flag, or with the
 * flag, name and key. encryptionType is set only through its setter.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.SerializedName;

public class ModemQRCode {
    @SerializedName("sSIDName")
    private String sSIDName;
    @SerializedName("encryptionType")
    private String encryptionType;
    /**
     * Defaults to false both for the no-argument constructor and when Gson finds no qrCode key.
     */
    @SerializedName("qrCode")
    private boolean qrCode = false;
    @SerializedName("wirelessKey")
    private String wirelessKey;

    public ModemQRCode() {
    }

    public ModemQRCode(boolean qrCode) {
        this.qrCode = qrCode;
    }

    public ModemQRCode(boolean qrCode, String sSIDName, String wirelessKey) {
        this.qrCode = qrCode;
        this.sSIDName = sSIDName;
        this.wirelessKey = wirelessKey;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public String getWirelessKey() {
        return wirelessKey;
    }

    public String getsSIDName() {
        return sSIDName;
    }

    public boolean isQrCode() {
        return qrCode;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setQrCode(boolean qrCode) {
        this.qrCode = qrCode;
    }

    public void setWirelessKey(String wirelessKey) {
        this.wirelessKey = wirelessKey;
    }

    public void setsSIDName(String sSIDName) {
        this.sSIDName = sSIDName;
    }
}
