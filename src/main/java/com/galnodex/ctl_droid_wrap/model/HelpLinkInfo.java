package com.galnodex.ctl_droid_wrap.model;

/** One Wi-Fi network of the modem as the self-install lookup lists it: its number, name, key and encryption type. */
public class HelpLinkInfo {
    /**
     * Has no setter, so it keeps the value it was created with; the name, key and encryption can
     * be changed.
     */
    private String ssidNumber;
    private String ssidName;
    private String password;
    private String encryptionType;

    public String getSsidNumber() {
        return ssidNumber;
    }

    public String getSsidName() {
        return ssidName;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }
}
