package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.JsonName;

public class ModemQRCode {
    @JsonName("sSIDName")
    private String sSIDName;
    @JsonName("encryptionType")
    private String encryptionType;
    @JsonName("qrCode")
    private boolean qrCode = false;
    @JsonName("wirelessKey")
    private String wirelessKey;

    public ModemQRCode() {
    }

    public ModemQRCode(boolean qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * encryptionType is left null by every constructor and can only be filled by its setter or by
     * parsing.
     */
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
