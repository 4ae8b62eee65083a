/*
 * Describes one Wi-Fi network as a RecyclerView row, with a view type that selects the row layout
 * and a DiffUtil callback for list updates. equals and hashCode use the same five text fields, so
 * they agree. The view type, the has-networks flag and the smartNid fields take no part in
 * equality.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.ListItemType;
import java.util.Objects;

public class NetworkInfo {
    private String networkName="";
    private String frequencyBand="";
    private String password="";
    private String securityType="";
    private String SSID="";
    private boolean hasWiFiNetworks=false;
    public ListItemType mViewType = ListItemType.ITEM;
    public int smartNidIdentifier;
    public String smartNidSsid = "";

    public NetworkInfo() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) return false;
        NetworkInfo devices = (NetworkInfo) o;

        // String.equals is called on this object's fields, so they must not be null here. They
        // start as "" and stay non-null unless a setter stores null.
        return !(!networkName.equals(devices.networkName) || !frequencyBand.equals(devices.frequencyBand) ||

                !password.equals(devices.password) || !securityType.equals(devices.securityType) ||
                !SSID.equals(devices.SSID));
    }
    /**
     * Rows match by the hash of the five text fields. For example, changing only the password
     * gives a new hash, so DiffUtil reports a removal plus an insertion rather than a change.
     */
    public static final DiffUtil.ItemCallback<NetworkInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<NetworkInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull NetworkInfo oldItem, @NonNull NetworkInfo newItem) {
            return oldItem.hashCode() == newItem.hashCode();

        }

        @Override
        public boolean areContentsTheSame(@NonNull NetworkInfo oldItem, @NonNull NetworkInfo newItem) {
            // Always false, so every pair that areItemsTheSame matches is rebound on each diff.
            return false;
        }
    };

    public String getFrequencyBand() {
        return frequencyBand;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPassword() {
        return password;
    }

    public String getSSID() {
        return SSID;
    }

    public String getSecurityType() {
        return securityType;
    }
    public ListItemType getmViewType() {
        return mViewType;
    }


    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so hashing still works after a setter stores null.
        return Objects.hash(networkName,frequencyBand,password,securityType,SSID);
    }

    public boolean isHasWiFiNetworks() {
        return hasWiFiNetworks;
    }

    public void setFrequencyBand(String frequencyBand) {
        this.frequencyBand = frequencyBand;
    }

    public void setHasWiFiNetworks(boolean hasWiFiNetworks) {
        this.hasWiFiNetworks = hasWiFiNetworks;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }
    public void setmViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }


}
