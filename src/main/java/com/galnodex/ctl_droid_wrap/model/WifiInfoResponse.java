package com.galnodex.ctl_droid_wrap.model;

import java.util.List;
import java.util.Map;

/** The reply of the Wi-Fi info request: its status, each band's networks (band name to its SSIDs) and the encryption modes on offer. */
public class WifiInfoResponse {
    private ApiResponse statusInfo;
    /**
     * The list's maps are read as given. Nothing here merges them by band.
     */
    private List<Map<String, List<SsidModel>>> networks;
    private java.util.ArrayList<String> encryptionModes;

    public ApiResponse getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(ApiResponse statusInfo) {
        this.statusInfo = statusInfo;
    }

    public List<Map<String, List<SsidModel>>> getNetworks() {
        return networks;
    }

    public void setNetworks(List<Map<String, List<SsidModel>>> networks) {
        this.networks = networks;
    }

    public java.util.ArrayList<String> getEncryptionModes() {
        return encryptionModes;
    }

    public void setEncryptionModes(List<String> encryptionModes) {
        // Copies into an ArrayList, so the caller's list can change without touching this reply. A
        // null argument stays null.
        this.encryptionModes = encryptionModes == null ? null : new java.util.ArrayList<>(encryptionModes);
    }

    /** The Wi-Fi networks by band ("2.4GHz", "5GHz") as the change-password request's answer lists them. */
    private List<Map<String, List<WifiInfo>>> wifiDetails;

    /**
     * No setter. This list is separate from networks and holds WifiInfo, not SsidModel.
     */
    public List<Map<String, List<WifiInfo>>> getWifiDetails() {
        return wifiDetails;
    }

    /** The status block (the same as getStatusInfo). */
    public ApiResponse getStatus() {
        return statusInfo;
    }
}
