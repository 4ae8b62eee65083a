/*
 * Carries one Wi-Fi network's settings, the encryption modes on offer and flags recording which
 * parts were edited. Every field type is a String, an ArrayList or a boolean, so the whole object
 * can be serialized.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi network the details and change-settings screens show and edit; handed between them in an intent. */
public class WifiInfoModel implements Serializable {
    private String ssid;
    private String ssidName;
    private String password;
    private String networkType;
    private String encryptionMode;
    private String encryption;
    /**
     * Declared as ArrayList rather than List to keep the object serializable. The list starts
     * empty, but setEncryptionModes(null) makes it null, so getEncryptionModes can return null.
     */
    private ArrayList<String> encryptionModes = new ArrayList<>();
    /**
     * Three independent flags. No setter links updated to ssidUpdated or passwordUpdated, so each
     * one must be set on its own.
     */
    private boolean updated;
    private boolean ssidUpdated;
    private boolean passwordUpdated;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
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

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public ArrayList<String> getEncryptionModes() {
        // Returns the stored list itself, so a caller's edits change this model.
        return encryptionModes;
    }

    public void setEncryptionModes(List<String> encryptionModes) {
        // Copies the argument into a new ArrayList. Later changes to the caller's list don't reach
        // this model, and any List implementation is stored as a serializable ArrayList. A null
        // argument stores null.
        this.encryptionModes = encryptionModes == null ? null : new ArrayList<>(encryptionModes);
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public boolean isSsidUpdated() {
        return ssidUpdated;
    }

    public void setSsidUpdated(boolean ssidUpdated) {
        this.ssidUpdated = ssidUpdated;
    }

    public boolean isPasswordUpdated() {
        return passwordUpdated;
    }

    public void setPasswordUpdated(boolean passwordUpdated) {
        this.passwordUpdated = passwordUpdated;
    }

    /** A network name is set (the modem requests then name it as "ssidName"). */
    public boolean isEnabled() {
        // True only for a non-null, non-empty ssidName, so " " still counts as set. The ssid field
        // plays no part.
        return ssidName != null && !ssidName.isEmpty();
    }

    public boolean isSsidAvailable() {
        // Alias of isEnabled with the same result.
        return isEnabled();
    }

    public boolean hasSsid() {
        // Alias of isEnabled with the same result.
        return isEnabled();
    }
}
